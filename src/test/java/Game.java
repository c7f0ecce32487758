import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs the game headless through FW as the emulator does, with its record stores kept in files
// under a home folder of the test's own, and presses keys the way a player does.
class Game
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	static final int STAR = 42, HASH = 35, KEY_5 = 53, KEY_8 = 56;

	static void start()
		throws Exception
	{
		// user.home is set only on the first start in this JVM, so a restart reads the stores the
		// earlier run wrote.
		if (M.T == null)
		{
			System.setProperty("user.home", Files.createTempDirectory("home").toString());
		}
		// These are cleared so the wait below sees the new run's values, and so startApp makes a
		// new canvas.
		M.T = null;
		M.mp = null;
		M.mn = 0;
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "file", "FW" });
		waitFor(() -> M.mp != null && M.mp[5].length() > 0 && M.mn == 1);
	}
	// Leaves through the menu's Exit and starts the MIDlet again on the same stores.
	static void restart()
		throws Exception
	{
		key(HASH);
		waitFor(() -> MIDletBridge.getMIDletContext(FW.fw) == null);
		start();
	}
	static void waitFor(BooleanSupplier condition)
		throws Exception
	{
		// A wait longer than 20 seconds fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("timed out");
			}
			Thread.sleep(10);
		}
	}
	// Presses a key, waits until the game has read it, then releases it.
	static void key(int code)
		throws Exception
	{
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(code);
		// The release waits until the game's own key fields show the press, so a quick release is
		// not lost.
		waitFor(() -> M.KP == code && M.KC == 0);
		display.keyReleased(code);
		// Exit can end the MIDlet before the release is seen, so that also ends the wait.
		waitFor(() -> M.KP == 0 || MIDletBridge.getMIDletContext(FW.fw) == null);
		Thread.sleep(50);
	}
	// Whether any pixel of the screen image in the rectangle is the colour rgb.
	static boolean shows(int rgb, int x, int y, int width, int height)
	{
		int[] pixels = new int[width * height];
		// getRGB throws when the rectangle reaches outside the image.
		M.I.getRGB(pixels, 0, width, x, y, width, height);
		for (int pixel : pixels)
		{
			// The alpha byte is masked off, so rgb is given as 0xRRGGBB.
			if ((pixel & 0xffffff) == rgb)
			{
				return true;
			}
		}
		return false;
	}
	// Turns the menu wheel to item n and opens it.
	static void open(int n)
		throws Exception
	{
		while (M.mn != n)
		{
			key(RIGHT);
			waitFor(() -> M.mm == 0);
		}
		key(STAR);
	}
	static List<String> stored(String name)
		throws Exception
	{
		RecordStore store = RS.j(name);
		List<String> records = new ArrayList<String>();
		// Ids are read as 1 to the count, which holds only while no record of the store was
		// deleted.
		for (int id = 1; id <= RS.j(store); id++)
		{
			records.add(RS.j(store, id));
		}
		RS.L(store);
		return records;
	}
	static void store(String name, String... records)
		throws Exception
	{
		RecordStore store = RS.j(name);
		for (String record : records)
		{
			RS.L(store, record);
		}
		RS.L(store);
	}
}

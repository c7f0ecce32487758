/*
 * Drives the whole MIDlet through Game. It checks the screen size and the id store written on
 * first start, opens two menu items and leaves them, and changes tp in one of them. It then
 * restarts to check that id and tp are read back from the stores.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

class StartTest
{
	// Start, About, Settings and Exit, then a second start on the same stores.
	@Test
	void menuItemsAndSecondStart()
		throws Exception
	{
		Game.start();
		assertEquals(176, M.I.getWidth());
		assertEquals(220, M.I.getHeight());
		assertEquals(1, M.mn);
		String id = M.id;
		assertEquals(java.util.Arrays.asList(id), Game.stored("id"));
		assertEquals(1, M.tp);

		Game.open(4);
		Game.waitFor(() -> M.ms == 4);
		Game.key(Game.HASH);
		Game.waitFor(() -> M.ms == 0);

		Game.open(3);
		Game.waitFor(() -> M.ms == 3);
		// The left soft key switches tp from 1 to 0; the right soft key leaves the screen and
		// stores tp as the single record "0".
		Game.key(Game.LEFT_SOFT);
		Game.waitFor(() -> M.tp == 0);
		Game.key(Game.RIGHT_SOFT);
		Game.waitFor(() -> M.ms == 0);
		assertEquals(java.util.Arrays.asList("0"), Game.stored("tp"));

		Game.restart();
		assertEquals(id, M.id);
		assertEquals(java.util.Arrays.asList(id), Game.stored("id"));
		assertEquals(0, M.tp);
		// On the menu the right soft key ends the MIDlet, which drops its context.
		Game.key(Game.RIGHT_SOFT);
		Game.waitFor(() -> MIDletBridge.getMIDletContext(FW.fw) == null);
		assertNull(MIDletBridge.getMIDletContext(FW.fw));
	}
}

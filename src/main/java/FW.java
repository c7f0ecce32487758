import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// The MIDlet: shows the game's canvas M.T and runs the game on a thread of its own.
public class FW extends MIDlet implements Runnable
{
	public static FW fw;
	public FW()
	{
		super();
		FW.fw = this;
	}
	public void startApp()
	{
		// startApp runs again after a pause, so the null test keeps a second canvas and a second
		// game thread from being made.
		if (M.T == null)
		{
			M.T = new M();
			M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
			Display.getDisplay(this).setCurrent(M.T);
			new Thread(this).start();
		}
	}
	public void run()
	{
		try
		{
			// The canvas reports its full size only once it is shown, so the screen image is
			// made again then.
			while (!M.T.isShown())
			{
				Thread.sleep(10);
			}
			M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
			M.G = M.I.getGraphics();
		}
		catch (Exception e)
		{
		}
		// M.T.run() keeps this thread for the game, not the system thread that called startApp.
		M.T.run();
	}
	public void pauseApp()
	{
	}
	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}
}

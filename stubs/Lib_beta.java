// Stand-in for the Pascal library Lib_beta: an off-screen image. replace() swaps it with the
// game's screen image M.I and its Graphics M.G, so what the game draws between two calls lands
// in the off-screen image, which getimage() then hands out.
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Lib_beta
{
	public static Image image;
	public static Graphics graphics;
	public static void createimage(int width, int height)
	{
		Lib_beta.image = Image.createImage(width, height);
		Lib_beta.graphics = Lib_beta.image.getGraphics();
	}
	public static void replace()
	{
		Image screen = M.I;
		Graphics screenGraphics = M.G;
		M.I = Lib_beta.image;
		M.G = Lib_beta.graphics;
		Lib_beta.image = screen;
		Lib_beta.graphics = screenGraphics;
	}
	public static Image getimage()
	{
		return Lib_beta.image;
	}
}

// Stand-in for the Pascal graphics library Lib_gfx: draws on the game's current Graphics, M.G.
public class Lib_gfx
{
	public static void filltriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		M.G.fillTriangle(x1, y1, x2, y2, x3, y3);
	}
}

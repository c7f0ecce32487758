import com.nokia.mid.ui.FullCanvas;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Serves both as the screen canvas and as the Runnable for the game thread. The thread's only
 * entry is run(), and every other method except the key handlers and paint is static and works on
 * the shared static fields.
 */
public class M extends FullCanvas implements Runnable
{
	/**
	 * Every field is static, so exactly one game state exists. i, j, k, b and c are shared scratch
	 * values. checkposition, rotate and removeline overwrite i, j and k, and drawblock takes i, j,
	 * b, c, k and kc as its inputs. So a caller must set those first and must never call these
	 * methods inside a loop that still needs its own i or j. Arrays are used from index 1. field
	 * is indexed [column][row], with row 1 at the top and row 16 resting on the floor.
	 */
	public static Random RNG; public static Image I; public static M T; public static Graphics G; public static int KC; public static int KP; public static int[] IC; public static int[][] field; public static int[] elx1; public static int b; public static int ang; public static int ango; public static int c; public static int blh; public static int[] blue; public static int elx; public static int elw1; public static int elh1; public static int del1; public static int count; public static int cline; public static int ch; public static int cw; public static int cx; public static int cy; public static int del2; public static int elh2; public static int elw2; public static int[] elx2; public static int[] ely1; public static int ely; public static int[] ely2; public static int fps_time; public static int fps_cur; public static int fps; public static Image fon; public static int gameover; public static int[] green; public static int[][] ix1; public static int[] items; public static int[][] item; public static int i; public static int ht; public static int ht1; public static String id; public static int[][] itemtm; public static int itemx; public static int itemy; public static int[][] iy1; public static int[][] ix2; public static int[][] ix3; public static int[][] ix4; public static int[][] iy2; public static int[][] iy3; public static int[][] iy4; public static int[][] iy5; public static int[][] iy6; public static int[][] iy7; public static int[][] iy8; public static int[] sort; public static int j; public static int k; public static int key; public static int kc; public static int[][] kcm; public static int[][] kco; public static int score; public static int kg; public static int nln; public static int level; public static int ks; public static int lk; public static int mn; public static int mm; public static Image logo; public static int ms; public static String[] mp; public static int numitem; public static int num; public static int rk; public static int rc; public static int numt; public static int pl; public static String onlinescore; public static String[] onlname; public static String[] onlscore; public static int q; public static String platform; public static int[] red; public static String[] recordname; public static String[] recordscore; public static RecordStore rs; public static int t; public static int speed; public static Image splash; public static int tp; public static String tmp; public static int[][] x1; public static int x; public static int[][] y1; public static int[][] x2; public static int[][] x3; public static int[][] x4; public static int[][] x5; public static int y; public static int[][] y2; public static int[][] y3; public static int[][] y4; public static int[][] y5; public static int[][] y6; public static int[][] y7; public static int[][] y8;
	public M()
	{
		super();
	}
	public void paint(Graphics screen)
	{
		screen.drawImage(M.I, 0, 0, 20);
	}
	/**
	 * Runs R to completion on the game thread. Any exception thrown anywhere inside R is caught
	 * and dropped here, so the thread ends with no message and nothing is shown to the player.
	 */
	public void run()
	{
		try
		{
			M.R();
		}
		catch(Exception e)
		{
		}
	}
	/**
	 * Stores the code twice. KC is consumed once by the game thread, which reads and zeroes it
	 * inside synchronized(M.T), while KP stays set until release. This method locks the canvas
	 * instance, so both sides share one lock only when M.T is this same canvas. A second press
	 * before the thread reads KC replaces the first one.
	 */
	public synchronized void keyPressed(int keyCode)
	{
		M.KC = keyCode;
		M.KP = keyCode;
	}
	/**
	 * Clears only KP; KC is left for the game thread to consume, so releasing a key early never
	 * loses the press.
	 */
	public void keyReleased(int keyCode)
	{
		M.KP = 0;
	}
	/**
	 * Counts frames in fps_cur. Once 1000 ms or more have passed since fps_time, it publishes the
	 * count to fps and restarts the one-second window. Math.abs makes the gap test work in either
	 * direction. Example: 57 calls in one second leave fps_cur at 57. The next call after the
	 * second ends sets fps to 57, zeroes fps_cur, and then counts itself, leaving 1.
	 */
	public static void countfps()
		throws Exception
	{
		if (!(Math.abs(M.fps_time - (int) System.currentTimeMillis()) < 1000))
		{
			M.fps_time = (int) System.currentTimeMillis();
			M.fps = M.fps_cur;
			M.fps_cur = 0;
		}
		M.fps_cur += 1;
	}
	/**
	 * Spawns a new piece. It picks a shape number c from 1 to numitem (7 after R's setup) and
	 * writes it into the 4x4 grid item[column][row], indices 1..4, using c as the colour index of
	 * every filled cell. itemx is kept, so the new piece starts in the column where the last one
	 * locked. Each spawn adds 1 to score.
	 */
	public static void additem()
		throws Exception
	{
		// Masking with -1 >>> 1 clears the sign bit, so the modulo cannot be negative and c stays
		// within 1..numitem. Example: a masked value of 20 gives 1 + 20 % 7 = 7.
		M.c = 1 + (M.RNG.nextInt() & -1 >>> 1) % M.numitem;
		// Every shape has exactly four filled cells. Shape 1 is the centre 2x2 square, and shape 2
		// fills column 2 in all four rows. The other shapes sit in rows 2 and 3.
		if (M.c == 1)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 1;
			M.item[3][2] = 1;
			M.item[4][2] = 0;
			M.item[1][3] = 0;
			M.item[2][3] = 1;
			M.item[3][3] = 1;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 2)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 2;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 2;
			M.item[3][2] = 0;
			M.item[4][2] = 0;
			M.item[1][3] = 0;
			M.item[2][3] = 2;
			M.item[3][3] = 0;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 2;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 3)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 3;
			M.item[3][2] = 3;
			M.item[4][2] = 0;
			M.item[1][3] = 0;
			M.item[2][3] = 0;
			M.item[3][3] = 3;
			M.item[4][3] = 3;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 4)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 4;
			M.item[3][2] = 4;
			M.item[4][2] = 4;
			M.item[1][3] = 0;
			M.item[2][3] = 4;
			M.item[3][3] = 0;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 5)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 5;
			M.item[3][2] = 5;
			M.item[4][2] = 5;
			M.item[1][3] = 0;
			M.item[2][3] = 0;
			M.item[3][3] = 5;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 6)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 6;
			M.item[2][2] = 6;
			M.item[3][2] = 6;
			M.item[4][2] = 0;
			M.item[1][3] = 0;
			M.item[2][3] = 0;
			M.item[3][3] = 6;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		if (M.c == 7)
		{
			M.item[1][1] = 0;
			M.item[2][1] = 0;
			M.item[3][1] = 0;
			M.item[4][1] = 0;
			M.item[1][2] = 0;
			M.item[2][2] = 7;
			M.item[3][2] = 7;
			M.item[4][2] = 0;
			M.item[1][3] = 7;
			M.item[2][3] = 7;
			M.item[3][3] = 0;
			M.item[4][3] = 0;
			M.item[1][4] = 0;
			M.item[2][4] = 0;
			M.item[3][4] = 0;
			M.item[4][4] = 0;
		}
		// At -4, row itemy + j is at most 0 for all four grid rows, and checkposition skips those
		// rows. So a fresh piece cannot collide until it has moved down.
		M.itemy = -4;
		M.score += 1;
	}
	/**
	 * Returns -1 when the piece at (itemx, itemy) would overlap a filled field cell or go past the
	 * floor, else 0. Each filled item cell maps to column itemx + i and row itemy + j. Columns
	 * beyond 16 wrap to itemx + i - 16, so the field behaves as a 16-column ring. itemx may be
	 * 0..16 here, because the right-move handler tests 16 before wrapping it to 0. It overwrites
	 * the shared i and j.
	 */
	public static int checkposition()
		throws Exception
	{
		int result = 0;
		M.i = 1;
		while (4 >= M.i)
		{
			M.j = 1;
			while (4 >= M.j)
			{
				// Each comparison yields -1 for true and 0 for false, so & and | act as logical
				// and/or without short-circuiting. This branch takes filled cells whose column
				// itemx + i is 16 or less and whose row itemy + j is 1 or more. Rows at or above 0
				// are skipped, so a piece may hang above the top edge.
				if (((M.item[M.i][M.j] == 0 ? 0 : -1) & (M.i + M.itemx > 16 ? 0 : -1) & (M.j + M.itemy <= 0 ? 0 : -1)) != 0)
				{
					// A cell collides when its field cell is non-zero or its row is 17 or more,
					// below the floor row 16. Because | does not short-circuit, field is read even
					// at rows 17 to 20, and the 21-wide array keeps those reads in range. Example:
					// itemy = 13 and j = 4 give row 17, so the result is -1 whatever field holds
					// there.
					if (((M.field[M.itemx + M.i][M.itemy + M.j] == 0 ? 0 : -1) | (M.itemy + M.j < 16 + 1 ? 0 : -1)) != 0)
					{
						result = -1;
					}
				}
				// Wrapped cells: when itemx + i exceeds 16, the column is reduced by 16. Example:
				// itemx = 14 and i = 3 read column 1.
				if (((M.item[M.i][M.j] == 0 ? 0 : -1) & (M.i + M.itemx <= 16 ? 0 : -1) & (M.j + M.itemy <= 0 ? 0 : -1)) != 0)
				{
					if (((M.field[M.itemx + M.i - 16][M.itemy + M.j] == 0 ? 0 : -1) | (M.itemy + M.j < 16 + 1 ? 0 : -1)) != 0)
					{
						result = -1;
					}
				}
				M.j += 1;
			}
			M.i += 1;
		}
		return result;
	}
	/**
	 * Scans rows 1 to 16 for rows with no empty cell across all 16 columns. Each such row is
	 * removed by shifting every row above it down one. The rows removed in this call are added to
	 * nln (reset here) and to the running total cline. The bonus depends only on this call's
	 * count: 1 gives 100, 2 gives 250, 3 gives 500 and 4 gives 1000, and any other count adds
	 * nothing. It overwrites i, j and k.
	 */
	public static void removeline()
		throws Exception
	{
		M.nln = 0;
		M.i = 1;
		while (16 >= M.i)
		{
			// full starts as -1 (true) and drops to 0 at the first empty cell found in row i.
			int full = -1;
			M.j = 1;
			while (16 >= M.j)
			{
				if ((M.field[M.j][M.i] != 0 ? 0 : -1) != 0)
				{
					full = 0;
				}
				M.j += 1;
			}
			if ((full != -1 ? 0 : -1) != 0)
			{
				M.nln += 1;
				M.cline += 1;
				// Copies row k - 1 into row k for k from i up to 1. Row 1 takes a copy of row 0
				// and is then zeroed by the loop below, so the top row always ends up empty after
				// a removal.
				M.k = M.i;
				while (1 <= M.k)
				{
					M.j = 1;
					while (16 >= M.j)
					{
						M.field[M.j][M.k] = M.field[M.j][M.k - 1];
						M.j += 1;
					}
					M.k -= 1;
				}
				M.j = 1;
				while (16 >= M.j)
				{
					M.field[M.j][1] = 0;
					M.j += 1;
				}
				// Stepping i back makes the outer loop re-test row i, which now holds the row that
				// was above it, before moving on to the row below.
				M.i -= 1;
			}
			M.i += 1;
		}
		// Example: a lock that completes rows 15 and 16 leaves nln at 2 and adds 250.
		if ((M.nln != 1 ? 0 : -1) != 0)
		{
			M.score += 100;
		}
		if ((M.nln != 2 ? 0 : -1) != 0)
		{
			M.score += 250;
		}
		if ((M.nln != 3 ? 0 : -1) != 0)
		{
			M.score += 500;
		}
		if ((M.nln != 4 ? 0 : -1) != 0)
		{
			M.score += 1000;
		}
	}
	/**
	 * Turns the piece a quarter turn. It transposes item, then reverses the row order within each
	 * column, keeping a copy in itemtm so the turn can be undone. Example: a cell at item[2][1]
	 * moves to item[1][2] on transposing and to item[1][3] after the reversal. The turn is about
	 * the 4x4 grid, so a shape may shift inside the grid. It overwrites i and j, and through
	 * checkposition relies on itemx and itemy.
	 */
	public static void rotate()
		throws Exception
	{
		M.i = 1;
		while (4 >= M.i)
		{
			M.j = 1;
			while (4 >= M.j)
			{
				M.itemtm[M.i][M.j] = M.item[M.i][M.j];
				M.j += 1;
			}
			M.i += 1;
		}
		M.i = 1;
		while (4 >= M.i)
		{
			// Starting j at i swaps each off-diagonal pair exactly once. Starting at 1 would swap
			// every pair twice and leave the grid unchanged.
			M.j = M.i;
			while (4 >= M.j)
			{
				int swap = M.item[M.i][M.j];
				M.item[M.i][M.j] = M.item[M.j][M.i];
				M.item[M.j][M.i] = swap;
				M.j += 1;
			}
			M.i += 1;
		}
		// Swapping rows 1 and 4, and rows 2 and 3, in every column mirrors the transposed grid
		// vertically, which completes the quarter turn.
		M.i = 1;
		while (4 >= M.i)
		{
			int swap = M.item[M.i][1];
			M.item[M.i][1] = M.item[M.i][4];
			M.item[M.i][4] = swap;
			swap = M.item[M.i][2];
			M.item[M.i][2] = M.item[M.i][3];
			M.item[M.i][3] = swap;
			M.i += 1;
		}
		// If the turned piece overlaps the stack or the floor, the saved copy is restored, so a
		// blocked rotation is silently ignored.
		if ((M.checkposition() != -1 ? 0 : -1) != 0)
		{
			M.i = 1;
			while (4 >= M.i)
			{
				M.j = 1;
				while (4 >= M.j)
				{
					M.item[M.i][M.j] = M.itemtm[M.i][M.j];
					M.j += 1;
				}
				M.i += 1;
			}
		}
	}
	/**
	 * Draws one field cube. The caller sets i (the paint position), c = sort[i] (its ring slot), j
	 * (layer 1..16, counted upward), b (the field column), k (a vertical pixel shift) and kc (a
	 * shade factor). The colour index is field[b][17 - j]; its red, green and blue entries pass
	 * through F with kc and a constant chosen per face. The branches on c choose which faces are
	 * filled, each face as two filltriangle calls, and the top face is handled last.
	 */
	public static void drawblock()
		throws Exception
	{
		// Corner names: x1 and x3 are the slot's leading-edge corners on the elw1 and elw2 curves,
		// and x2 and x4 the trailing-edge ones. y1, y2, y3 and y4 are their lower heights; y7, y5,
		// y8 and y6 are the matching heights one layer up. Quad x1-x2 is the elw1 face, quad x3-x4
		// is the elw2 face, x1-x3 is one side and x2-x4 the other. Slot 1 fills the x2-x4 side and
		// the elw1 face.
		if ((M.c != 1 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		// Slots 2 and 3 fill only the elw1 face.
		if (((M.c != 2 ? 0 : -1) | (M.c != 3 ? 0 : -1)) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		// Slots 4, 5 and 6 fill the x1-x3 side and the elw1 face; they differ only in the shading
		// constants passed to F.
		if ((M.c != 4 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		if ((M.c != 5 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		if ((M.c != 6 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		// Slots 7 to 10 fill the x1-x3 side and the elw2 face, again differing only in their
		// shading constants.
		if ((M.c != 7 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		if ((M.c != 8 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		if (((M.c != 9 ? 0 : -1) | (M.c != 10 ? 0 : -1)) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		// Slots 11 to 14 fill the x2-x4 side and the elw2 face.
		if (((M.c != 11 ? 0 : -1) | (M.c != 12 ? 0 : -1)) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 50000))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		if ((M.c != 13 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		if ((M.c != 14 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y3[M.i][M.j] + M.k);
		}
		// Slots 15 and 16 fill the x2-x4 side and the elw1 face, as slot 1 does.
		if ((M.c != 15 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		if ((M.c != 16 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 69999))));
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y4[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k);
			M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc), F.fI(0, 80000))));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y2[M.i][M.j] + M.k, M.x1[M.i][M.j], M.y1[M.i][M.j] + M.k);
		}
		// The top face, between the four upper corners, is filled when the row above, field[b][16
		// - j], is empty. For layer 16 that is row 0, which nothing here writes, so the highest
		// layer always gets a top. Its colour uses kc alone, without a per-face constant.
		if ((M.field[M.b][16 - M.j] != 0 ? 0 : -1) != 0)
		{
			M.G.setColor(F.tI(F.M(F.fI(M.red[M.field[M.b][16 - M.j + 1]]), M.kc)), F.tI(F.M(F.fI(M.green[M.field[M.b][16 - M.j + 1]]), M.kc)), F.tI(F.M(F.fI(M.blue[M.field[M.b][16 - M.j + 1]]), M.kc)));
			Lib_gfx.filltriangle(M.x1[M.i][M.j], M.y7[M.i][M.j] + M.k, M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
			Lib_gfx.filltriangle(M.x2[M.i][M.j], M.y5[M.i][M.j] + M.k, M.x4[M.i][M.j], M.y6[M.i][M.j] + M.k, M.x3[M.i][M.j], M.y8[M.i][M.j] + M.k);
		}
	}
	/**
	 * Runs the whole program on the game thread. It allocates and zeroes the shared state, loads
	 * the player id, the record table and the reflection setting through RS, draws and keeps the
	 * background, shows a splash for 3 seconds, and precomputes all corner coordinates. It then
	 * loops over the menu. Choices 2 to 4 open sub-screens in place, and choice 1 runs a game and
	 * returns to the menu. Only choice 5 leaves the loop. It reads M.I, M.G and M.T without
	 * setting them, so they must be set before it starts.
	 */
	public static void R()
		throws Exception
	{
		M.RNG = new Random();
		// IC[0] serves only as the counter of the five string-array initialisation loops below.
		M.IC = new int[25];
		M.KC = 0;
		M.KP = 0;
		// The 21x21 arrays are used from index 1. field rows beyond 16 are read by checkposition's
		// floor test, so they must exist even though nothing is stored there.
		M.field = new int[21][21];
		M.x1 = new int[21][21];
		M.y1 = new int[21][21];
		M.x2 = new int[21][21];
		M.y2 = new int[21][21];
		M.x3 = new int[21][21];
		M.y3 = new int[21][21];
		M.x4 = new int[21][21];
		M.y4 = new int[21][21];
		M.x5 = new int[21][21];
		M.y5 = new int[21][21];
		M.y6 = new int[21][21];
		M.y7 = new int[21][21];
		M.y8 = new int[21][21];
		M.ix1 = new int[21][21];
		M.iy1 = new int[21][21];
		M.ix2 = new int[21][21];
		M.iy2 = new int[21][21];
		M.ix3 = new int[21][21];
		M.iy3 = new int[21][21];
		M.ix4 = new int[21][21];
		M.iy4 = new int[21][21];
		M.iy5 = new int[21][21];
		M.iy6 = new int[21][21];
		M.iy7 = new int[21][21];
		M.iy8 = new int[21][21];
		M.sort = new int[21];
		M.elx1 = new int[16];
		M.elx2 = new int[16];
		M.ely1 = new int[16];
		M.ely2 = new int[16];
		M.items = new int[6];
		M.item = new int[5][5];
		M.itemtm = new int[5][5];
		// Every scalar is reset to 0, so R starts from a known state regardless of earlier values.
		M.i = 0;
		M.j = 0;
		M.k = 0;
		M.b = 0;
		M.t = 0;
		M.itemx = 0;
		M.itemy = 0;
		M.c = 0;
		M.key = 0;
		M.elx = 0;
		M.ely = 0;
		M.elw1 = 0;
		M.elh1 = 0;
		M.elw2 = 0;
		M.elh2 = 0;
		M.blh = 0;
		M.fps_time = 0;
		M.fps_cur = 0;
		M.fps = 0;
		M.del1 = 0;
		M.del2 = 0;
		M.tp = 0;
		M.count = 0;
		M.score = 0;
		M.ht = 0;
		M.ht1 = 0;
		M.kg = 0;
		M.nln = 0;
		M.level = 0;
		M.speed = 0;
		M.cline = 0;
		M.numitem = 0;
		M.gameover = 0;
		M.lk = 0;
		M.rk = 0;
		M.cw = 0;
		M.ch = 0;
		M.mn = 0;
		M.x = 0;
		M.y = 0;
		M.mm = 0;
		M.ms = 0;
		M.num = 0;
		M.cx = 0;
		M.cy = 0;
		M.rc = 0;
		M.numt = 0;
		M.pl = 0;
		M.q = 0;
		M.ang = 0;
		M.ango = 0;
		M.ks = 0;
		M.kc = 0;
		M.red = new int[21];
		M.green = new int[21];
		M.blue = new int[21];
		M.tmp = "";
		M.platform = "";
		M.id = "";
		M.onlinescore = "";
		M.fon = Image.createImage(1, 1);
		M.logo = Image.createImage(1, 1);
		M.splash = Image.createImage(1, 1);
		M.kcm = new int[21][21];
		M.kco = new int[21][21];
		M.mp = new String[6];
		// Every string slot starts as "" rather than null, so unused entries concatenate and draw
		// as empty text.
		M.IC[0] = 0;
		do
		{
			M.mp[M.IC[0]] = "";
			M.IC[0] += 1;
		}
		while (M.IC[0] <= 5);
		M.recordname = new String[13];
		M.IC[0] = 0;
		do
		{
			M.recordname[M.IC[0]] = "";
			M.IC[0] += 1;
		}
		while (M.IC[0] <= 12);
		M.recordscore = new String[13];
		M.IC[0] = 0;
		do
		{
			M.recordscore[M.IC[0]] = "";
			M.IC[0] += 1;
		}
		while (M.IC[0] <= 12);
		M.onlname = new String[13];
		M.IC[0] = 0;
		do
		{
			M.onlname[M.IC[0]] = "";
			M.IC[0] += 1;
		}
		while (M.IC[0] <= 12);
		M.onlscore = new String[13];
		M.IC[0] = 0;
		do
		{
			M.onlscore[M.IC[0]] = "";
			M.IC[0] += 1;
		}
		while (M.IC[0] <= 12);
		// Soft-key codes are looked up once here. Every screen compares key against lk and rk,
		// always alongside the fixed alternatives * and #.
		M.platform = Lib_scodes.get_platform();
		M.lk = Lib_scodes.get_leftsoftkeycode();
		M.rk = Lib_scodes.get_rightsoftkeycode();
		// ks is derived through F from the image height and 240, and it feeds every size and
		// offset below, so the layout follows the screen height.
		M.ks = F.D(F.fI(M.I.getHeight()), F.fI(240, 0));
		M.elw1 = F.tI(F.M(F.fI(80 - 20), M.ks));
		M.elh1 = F.tI(F.M(F.fI(20 - 5), M.ks));
		M.elw2 = F.tI(F.M(F.fI(60 - 15), M.ks));
		M.elh2 = F.tI(F.M(F.fI(15 - 4), M.ks));
		// blh, the pixel height of one layer, comes from ks and the constant 12. The ring stack is
		// 16 layers of blh.
		M.blh = F.tI(F.D(F.M(F.M(F.fI(20 - 8), M.ks), F.fI(16)), F.fI(16)));
		// elx and ely are the stack's base point: the horizontal centre, and 8 layers (16 / 2 *
		// blh) below the vertical centre. Since layers rise from ely, the 16 layers straddle
		// mid-screen.
		M.elx = M.I.getWidth() / 2;
		M.ely = M.I.getHeight() / 2 + 16 / 2 * M.blh;
		// Limits additem to the seven shapes it defines.
		M.numitem = 7;
		// Colour table: index n is the colour of shape n, set one channel at a time, and unset
		// channels stay 0. Example: index 4 gets red 255 and green 165 with blue 0. Index 0, an
		// empty cell, stays black.
		M.red[1] = 255;
		M.green[1] = 255;
		M.green[2] = 255;
		M.blue[2] = 255;
		M.red[3] = 255;
		M.red[4] = 255;
		M.green[4] = 165;
		M.red[5] = 255;
		M.blue[5] = 255;
		M.blue[6] = 255;
		M.green[7] = 255;
		// sort is the order in which the 16 slots are painted: 11, 10, 12, 9 and so on outward,
		// ending with 1, 4, 2, 3. Later slots cover earlier ones where they overlap on screen.
		M.sort[1] = 11;
		M.sort[2] = 10;
		M.sort[3] = 12;
		M.sort[4] = 9;
		M.sort[5] = 13;
		M.sort[6] = 8;
		M.sort[7] = 14;
		M.sort[8] = 7;
		M.sort[9] = 15;
		M.sort[10] = 6;
		M.sort[11] = 16;
		M.sort[12] = 5;
		M.sort[13] = 1;
		M.sort[14] = 4;
		M.sort[15] = 2;
		M.sort[16] = 3;
		// items lists the piece's four columns in the same paint order, 1, 4, 2, 3. Piece column c
		// is drawn with the geometry of slot c.
		M.items[1] = 1;
		M.items[2] = 4;
		M.items[3] = 2;
		M.items[4] = 3;
		M.id = "";
		// "id" store: when RS.j on it returns 0, a new id is built and passed to RS.L; otherwise
		// entry 1 is read back as id.
		M.rs = RS.j("id");
		if ((RS.j(M.rs) != 0 ? 0 : -1) != 0)
		{
			// first start: build a random player id from the current date fields
			Calendar calendar = Calendar.getInstance();
			// Each group is a non-negative random value modulo a current date or time field.
			// Month, hour, minute and second get +1 so no divisor can be 0: Calendar.MONTH,
			// HOUR_OF_DAY, MINUTE and SECOND can all be 0, while YEAR and DATE cannot. Example: at
			// minute 0 the divisor is 1, so that group is always "0".
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			String s = "" + (M.RNG.nextInt() & -1 >>> 1) % calendar.get(Calendar.YEAR);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % (calendar.get(Calendar.MONTH) + 1);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % calendar.get(Calendar.DATE);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % calendar.get(Calendar.DATE);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % (calendar.get(Calendar.HOUR_OF_DAY) + 1);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % (calendar.get(Calendar.MINUTE) + 1);
			calendar = Calendar.getInstance();
			calendar.setTime(new Date((long) (int) (System.currentTimeMillis() / 1000) * 1000));
			s = s + (M.RNG.nextInt() & -1 >>> 1) % (calendar.get(Calendar.SECOND) + 1);
			M.id = s;
			M.i = RS.L(M.rs, M.id);
		}
		else
		{
			M.id = RS.j(M.rs, 1);
		}
		// RS.L is called on each handle before rs is reused for the next name.
		RS.L(M.rs);
		M.rs = RS.j("name");
		// num is the record count, capped at 10. Slot 11 is kept free for the insertion after a
		// game.
		M.num = RS.j(M.rs);
		if ((M.num <= 13 - 3 ? 0 : -1) != 0)
		{
			M.num = 13 - 3;
		}
		if ((M.num <= 0 ? 0 : -1) != 0)
		{
			M.j = 1;
			while (M.num >= M.j)
			{
				M.recordname[M.j] = RS.j(M.rs, M.j);
				M.j += 1;
			}
		}
		RS.L(M.rs);
		// Scores are read with the same count as names, so entry n of both stores forms record n.
		M.rs = RS.j("score");
		if ((M.num <= 0 ? 0 : -1) != 0)
		{
			M.j = 1;
			while (M.num >= M.j)
			{
				M.recordscore[M.j] = RS.j(M.rs, M.j);
				M.j += 1;
			}
		}
		RS.L(M.rs);
		// Bubble sort, descending by the S.parseInt value of each score, moving each name with its
		// score. Pass j compares positions 1..num - j. Example: scores 50, 80, 20 become 80, 50,
		// 20 after the first pass, and the second pass changes nothing.
		if ((M.num <= 1 ? 0 : -1) != 0)
		{
			M.j = 1;
			while (M.num - 1 >= M.j)
			{
				M.i = 1;
				while (M.num - M.j >= M.i)
				{
					if ((S.parseInt(M.recordscore[M.i]) >= S.parseInt(M.recordscore[M.i + 1]) ? 0 : -1) != 0)
					{
						M.tmp = M.recordscore[M.i];
						M.recordscore[M.i] = M.recordscore[M.i + 1];
						M.recordscore[M.i + 1] = M.tmp;
						M.tmp = M.recordname[M.i];
						M.recordname[M.i] = M.recordname[M.i + 1];
						M.recordname[M.i + 1] = M.tmp;
					}
					M.i += 1;
				}
				M.j += 1;
			}
		}
		// tp, the reflection switch, defaults to 1 and is stored on first start; otherwise it is
		// read from entry 1.
		M.rs = RS.j("tp");
		if ((RS.j(M.rs) != 0 ? 0 : -1) != 0)
		{
			M.i = RS.L(M.rs, "1");
			M.tp = 1;
		}
		else
		{
			M.tp = S.parseInt(RS.j(M.rs, 1));
		}
		RS.L(M.rs);
		// Background: a black fill, then filled ellipses from i = height down to 1, each in an
		// equal grey kg derived from i. The image returned by Lib_beta.getimage is kept as fon,
		// which every screen draws first to erase the previous frame.
		Lib_beta.createimage(M.I.getWidth(), M.I.getHeight());
		Lib_beta.replace();
		M.G.setColor(0, 0, 0);
		M.G.fillRect(0, 0, M.I.getWidth(), M.I.getHeight());
		M.i = M.I.getHeight();
		while (1 <= M.i)
		{
			M.kg = 255 - F.tI(F.D(F.M(F.fI(M.i), F.fI(255, 0)), F.fI(M.I.getHeight())));
			M.kg = F.tI(F.M(F.fI(M.kg), F.fI(0, 50000)));
			M.G.setColor(M.kg, M.kg, M.kg);
			M.G.fillArc(F.tI(F.fI(M.I.getWidth() / 2) - F.M(F.fI(90), M.ks) + F.M(F.M(F.D(F.M(F.fI(0, 20000), F.fI(M.I.getHeight() - M.i)), F.fI(M.I.getHeight())), F.fI(180)), M.ks)), F.tI(F.M(F.fI(-M.i), F.fI(0, 80000)) + F.M(F.fI(M.i), F.fI(0, 20000))), F.tI(F.M(F.M(F.M(F.fI(0, 40000), F.D(F.M(F.fI(1, 0), F.fI(M.i)), F.fI(M.I.getHeight()))), F.fI(180)), M.ks) + F.M(F.M(F.fI(0, 60000), F.fI(180)), M.ks)), F.tI(F.M(F.fI(M.i * 2), F.fI(0, 80000))), 0, 360);
			M.i -= 1;
		}
		Lib_beta.replace();
		M.fon = Lib_beta.getimage();
		M.T.repaint();
		M.T.serviceRepaints();
		M.G.drawImage(M.fon, 0, 0, 20);
		// The splash is shown for 3 seconds before the corner precomputation below.
		M.G.drawImage(Image.createImage("/gamebox.png"), M.I.getWidth() / 2 - 64, M.I.getHeight() / 2 - 64, 20);
		M.T.repaint();
		M.T.serviceRepaints();
		Thread.sleep(3000);
		// Precomputes every cube corner for paint position i and layer j, so drawing only looks
		// them up. With c = sort[i], the slot's edges use the integer terms 180 - 45 - (c - 1) *
		// 360 / 16 and 180 - 45 - c * 360 / 16. Example: slot 1 uses 135 and 113, and slot 2 uses
		// 113 and 90. Lower corners sit at ely - blh * (j - 1), and upper ones (y5 to y8) one blh
		// higher.
		M.j = 1;
		while (16 >= M.j)
		{
			M.i = 1;
			while (16 >= M.i)
			{
				M.c = M.sort[M.i];
				M.x1[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.y1[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * (M.j - 1)) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.x2[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.y2[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * (M.j - 1)) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.x3[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw2), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.y3[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * (M.j - 1)) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.x4[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw2), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.y4[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * (M.j - 1)) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.y5[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * M.j) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.y6[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * M.j) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.y7[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * M.j) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.y8[M.i][M.j] = F.tI(F.fI(M.ely - M.blh * M.j) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				// kcm is the shade factor for each paint position and layer, built through F from
				// i / 16 and j / 16 terms. kco is built in the same way for the reflection layers,
				// using 3 - j and a further constant.
				M.kcm[M.i][M.j] = F.M(F.fI(0, 40000) + F.D(F.M(F.fI(0, 60000), F.fI(M.i)), F.fI(16)), F.fI(0, 69999) + F.D(F.M(F.fI(0, 30000), F.fI(M.j)), F.fI(16)));
				// Only j of 3 or less gets a kco entry, because the reflection draws only layers 1
				// to 3.
				if ((M.j > 3 ? 0 : -1) != 0)
				{
					M.kco[M.i][M.j] = F.M(F.M(F.fI(0, 40000) + F.D(F.M(F.fI(0, 60000), F.fI(M.i)), F.fI(16)), F.fI(0, 69999) + F.D(F.M(F.fI(0, 30000), F.fI(3 - M.j)), F.fI(5))), F.fI(0, 50000));
				}
				M.i += 1;
			}
			M.j += 1;
		}
		// Corners for the falling piece. Column i gets the geometry of slot items[i] at base
		// height (ely and ely + blh). Every j row holds the same values, because each piece row's
		// height is subtracted at draw time.
		M.j = 4;
		while (1 <= M.j)
		{
			M.i = 1;
			while (4 >= M.i)
			{
				M.c = M.items[M.i];
				M.b = 0;
				M.ix1[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.iy1[M.i][M.j] = F.tI(F.fI(M.ely + M.blh) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.ix2[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.iy2[M.i][M.j] = F.tI(F.fI(M.ely + M.blh) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.ix3[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw2), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.iy3[M.i][M.j] = F.tI(F.fI(M.ely + M.blh) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.ix4[M.i][M.j] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw2), F.C(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.iy4[M.i][M.j] = F.tI(F.fI(M.ely + M.blh) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.iy5[M.i][M.j] = F.tI(F.fI(M.ely) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.iy6[M.i][M.j] = F.tI(F.fI(M.ely) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - M.c * 360 / 16)), F.fI(180)))));
				M.iy7[M.i][M.j] = F.tI(F.fI(M.ely) + F.M(F.fI(M.elh1), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.iy8[M.i][M.j] = F.tI(F.fI(M.ely) + F.M(F.fI(M.elh2), F.s(F.D(F.M(F.fI(3, 14000), F.fI(180 - 360 * 2 / 16 - (M.c - 1) * 360 / 16)), F.fI(180)))));
				M.i += 1;
			}
			M.j -= 1;
		}
		// Eleven points, i = 0..10, built from elw1 and elh1 and raised by blh * 16 to the top of
		// the stack. ely2 subtracts the term that ely1 adds, so the two point rows mirror each
		// other about ely - 16 * blh.
		M.i = 0;
		while (10 >= M.i)
		{
			M.elx1[M.i] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.M(F.D(F.fI(3, 14000), F.fI(10)), F.fI(M.i)))));
			M.ely1[M.i] = F.tI(F.fI(M.ely) + F.M(F.fI(M.elh1), F.s(F.M(F.D(F.fI(3, 14000), F.fI(10)), F.fI(M.i)))) - F.fI(M.blh * 16));
			M.elx2[M.i] = F.tI(F.fI(M.elx) + F.M(F.fI(M.elw1), F.C(F.M(F.D(F.fI(3, 14000), F.fI(10)), F.fI(M.i)))));
			M.ely2[M.i] = F.tI(F.fI(M.ely) - F.M(F.fI(M.elh1), F.s(F.M(F.D(F.fI(3, 14000), F.fI(10)), F.fI(M.i)))) - F.fI(M.blh * 16));
			M.i += 1;
		}
		// Labels are indexed by the number ms takes when chosen: 1 starts a game, 2 shows records,
		// 3 settings, 4 the about screen and 5 exits.
		M.mp[1] = "\u041d\u0430\u0447\u0430\u0442\u044c";
		M.mp[2] = "\u0420\u0435\u043a\u043e\u0440\u0434\u044b";
		M.mp[3] = "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438";
		M.mp[4] = "\u041e\u0431 \u0438\u0433\u0440\u0435";
		M.mp[5] = "\u0412\u044b\u0439\u0442\u0438";
		M.mm = 0;
		M.logo = Image.createImage("/logo.png");
		M.splash = Image.createImage("/splash.png");
		// Outer loop: each pass shows the menu until a game or exit is chosen, and after a game it
		// comes round to the menu again.
		do
		{
			M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			M.mn = 1;
			// ang, the carousel angle, is derived from mn. It is rebuilt from mn after every
			// completed turn, so the step-by-step changes never accumulate.
			M.ang = F.D(F.M(F.M(F.fI(M.mn), F.fI(3, 14159)), F.fI(2)), F.fI(5));
			// del1 stamps the frame time, and del2 becomes the last frame's length. Scaling the
			// turn by del2 keeps its speed independent of frame rate. Gravity in the game later
			// reuses del1.
			M.del1 = (int) System.currentTimeMillis();
			do
			{
				M.del2 = Math.abs((int) System.currentTimeMillis() - M.del1);
				M.del1 = (int) System.currentTimeMillis();
				// ms is cleared every frame, so a sub-screen runs once per selection and the menu
				// resumes after it.
				M.ms = 0;
				M.G.drawImage(M.fon, 0, 0, 20);
				M.G.drawImage(M.splash, M.I.getWidth() / 2 - 64, F.tI(F.M(F.fI(10 * 7), M.ks)), 20);
				M.G.drawImage(M.logo, M.I.getWidth() / 2 - 64, F.tI(F.M(F.fI(10 * 2 + 4), M.ks)), 20);
				// The pending key is read and KC cleared under the canvas lock, so keyPressed
				// cannot store a code between the read and the reset. Each press is therefore seen
				// once. Every screen below reads keys this way.
				synchronized (M.T)
				{
					M.key = M.KC;
					M.KC = 0;
				}
				// Left/4 starts a turn with mm = 1 and right/6 with mm = -1, but only while mm is
				// 0, so presses during a turn are ignored. ango records the angle at the start of
				// the turn.
				if (((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.LEFT ? 0 : -1) | (M.key != Canvas.KEY_NUM4 ? 0 : -1)) & (M.mm != 0 ? 0 : -1)) != 0)
				{
					M.mm = 1;
					M.ango = M.ang;
				}
				if (((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.RIGHT ? 0 : -1) | (M.key != Canvas.KEY_NUM6 ? 0 : -1)) & (M.mm != 0 ? 0 : -1)) != 0)
				{
					M.mm = -1;
					M.ango = M.ang;
				}
				// Selection with the left soft key or * is taken only while no turn runs. Exit
				// with the right soft key or # is accepted at any time.
				if ((((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) & (M.mm != 0 ? 0 : -1)) != 0)
				{
					M.ms = M.mn;
				}
				if (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) != 0)
				{
					M.ms = 5;
				}
				// While turning, ang moves by mm times a constant times del2. Once its distance
				// from ango reaches the threshold built from the same expression as ang, mn steps
				// by -mm, wraps within 1..5, and ang snaps to the value for the new mn. Example:
				// mm = 1 at mn = 1 gives 0, which wraps to 5.
				if ((M.mm == 0 ? 0 : -1) != 0)
				{
					M.ang = M.ang - F.M(F.M(F.fI(M.mm), F.fI(0, 200)), F.fI(M.del2));
					if ((F.fI(Math.abs(F.tI(F.M(M.ango - M.ang, F.fI(100000))))) <= F.M(F.D(F.M(F.fI(3, 14159), F.fI(2)), F.fI(5)), F.fI(100000)) ? 0 : -1) != 0)
					{
						M.mn -= M.mm;
						if ((M.mn <= 5 ? 0 : -1) != 0)
						{
							M.mn = 1;
						}
						if ((M.mn >= 1 ? 0 : -1) != 0)
						{
							M.mn = 5;
						}
						M.mm = 0;
						M.ang = F.D(F.M(F.M(F.fI(M.mn), F.fI(3, 14159)), F.fI(2)), F.fI(5));
					}
				}
				M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
				M.G.setColor(255, 255, 255);
				// Draws the five labels around the carousel. Position i shows label 6 - i, and its
				// brightness kc follows the same angle that places it, capped at F.fI(1).
				M.i = 1;
				while (5 >= M.i)
				{
					M.kc = F.fI(0, 20000) + F.M(F.fI(0, 40000), F.s(F.M(F.D(F.M(F.fI(3, 14159), F.fI(M.i - 1)), F.fI(5)), F.fI(2)) + F.fI(1, 57000) + M.ang) + F.fI(1));
					if ((M.kc <= F.fI(1) ? 0 : -1) != 0)
					{
						M.kc = F.fI(1);
					}
					M.G.setColor(F.tI(F.M(F.fI(255), M.kc)), F.tI(F.M(F.fI(255), M.kc)), F.tI(F.M(F.fI(255), M.kc)));
					M.x = F.tI(F.fI(M.I.getWidth() / 2) + F.M(F.M(F.fI(1, 50000), F.fI(M.elw1)), F.C(F.M(F.D(F.M(F.fI(3, 14159), F.fI(M.i - 1)), F.fI(5)), F.fI(2)) + F.fI(1, 57000) + M.ang)));
					M.y = F.tI(F.fI(M.I.getHeight()) - F.M(F.fI(64), M.ks) + F.D(F.M(F.fI(20), M.ks), F.fI(2)) + F.M(F.D(F.M(F.fI(20), M.ks), F.fI(2)), F.s(F.M(F.D(F.M(F.fI(3, 14159), F.fI(M.i - 1)), F.fI(5)), F.fI(2)) + F.fI(1, 57000) + M.ang)));
					M.G.drawString(M.mp[6 - M.i], F.tI(F.fI(M.x - M.G.getFont().stringWidth(M.mp[6 - M.i]) / 2)), M.y, 20);
					M.i += 1;
				}
				M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				M.G.setColor(255, 255, 255);
				// Soft-key captions sit at y = height - ch / 2 + 2. Example: a font height of 14
				// gives ch = 38 and y = height - 17.
				M.ch = M.G.getFont().getHeight() * 2 + 10;
				M.G.drawString("\u041e\u041a", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
				M.G.drawString("\u0412\u044b\u0439\u0442\u0438", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u0412\u044b\u0439\u0442\u0438")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
				M.T.repaint();
				M.T.serviceRepaints();
				Thread.sleep(1);
				// Records screen, until the right soft key or #: lists the num entries on rows
				// spaced height / 15 apart. The left caption and online submission are offered
				// only when at least one record exists.
				if ((M.ms != 2 ? 0 : -1) != 0)
				{
					do
					{
						synchronized (M.T)
						{
							M.key = M.KC;
							M.KC = 0;
						}
						M.G.drawImage(M.fon, 0, 0, 20);
						M.G.setColor(255, 255, 255);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.G.drawString("\u0420\u0435\u043a\u043e\u0440\u0434\u044b", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0420\u0435\u043a\u043e\u0440\u0434\u044b") / 2)), 2, 20);
						M.i = 1;
						while (M.num >= M.i)
						{
							M.G.drawString("" + M.i + ". " + M.recordname[M.i] + " - " + M.recordscore[M.i], F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("" + M.i + ". " + M.recordname[M.i] + " - " + M.recordscore[M.i]) / 2)), (M.i + 1) * (M.I.getHeight() / 15), 20);
							M.i += 1;
						}
						M.ch = M.G.getFont().getHeight() * 2 + 10;
						if ((M.num <= 0 ? 0 : -1) != 0)
						{
							M.G.drawString("\u041e\u043d\u043b\u0430\u0439\u043d", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
						}
						M.G.drawString("\u041d\u0430\u0437\u0430\u0434", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u041d\u0430\u0437\u0430\u0434")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
						M.T.repaint();
						M.T.serviceRepaints();
						Thread.sleep(50);
						// Online submission sends device info (platform property, screen size,
						// colour count), the player id and the top local record as a form-encoded
						// POST. It shows the returned table when rc is 200.
						if ((((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) & (M.num <= 0 ? 0 : -1)) != 0)
						{
							M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
							M.ch = M.G.getFont().getHeight() + 5;
							M.cw = M.G.getFont().stringWidth("\u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435...");
							M.G.setColor(20, 20, 20);
							M.G.fillRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(0, 0, 0);
							M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(250, 250, 250);
							M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5 + 1, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(255, 255, 255);
							M.G.drawString("\u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435...", M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041f\u043e\u0434\u043e\u0436\u0434\u0438\u0442\u0435...") / 2 + 2, M.I.getHeight() / 2 - M.ch / 2 + 2, 20);
							M.T.repaint();
							M.T.serviceRepaints();
							// The platform property may be null, so it falls back to an empty
							// string before it is concatenated.
							String property = System.getProperty("microedition.platform");
							if (property == null)
							{
								property = "";
							}
							M.tmp = property + ", " + M.I.getWidth() + ", " + M.I.getHeight() + ", " + Display.getDisplay(FW.fw).numColors();
							// A first open, a 2-second wait and a close come before the request is
							// opened again and actually sent.
							Lib_proweb.open("http://highscores.example/rotetris/score.php");
							Thread.sleep(2000);
							Lib_proweb.close();
							Lib_proweb.open("http://highscores.example/rotetris/score.php");
							Lib_proweb.set_method("POST");
							Lib_proweb.set_property("Accept", "*/*");
							Lib_proweb.set_property("Content-Type", "application/x-www-form-urlencoded");
							Lib_proweb.set_body("info=" + M.tmp + "&id=" + M.id + "&name=" + M.recordname[1] + "&score=" + M.recordscore[1]);
							M.rc = Lib_proweb.request();
							M.onlinescore = Lib_proweb.get_data();
							Lib_proweb.close();
							M.G.drawImage(M.fon, 0, 0, 20);
							M.T.repaint();
							M.T.serviceRepaints();
							// The reply is split on ';'. Field 0 is the player's place pl, field 1
							// is the count numt, and name/score pairs follow at 2i and 2i + 1.
							// Example: for i = 3 the name is field 6 and the score is field 7.
							if ((M.rc != 200 ? 0 : -1) != 0)
							{
								Lib_parse.line(M.onlinescore, ";");
								M.pl = S.parseInt(Lib_parse.get(0));
								M.numt = S.parseInt(Lib_parse.get(1));
								M.i = 1;
								while (M.numt >= M.i)
								{
									M.onlname[M.i] = Lib_parse.get(M.i * 2);
									M.onlscore[M.i] = Lib_parse.get(M.i * 2 + 1);
									M.i += 1;
								}
								M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
								M.G.drawString("\u0412\u0430\u0448\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f: " + M.pl, M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0412\u0430\u0448\u0430 \u043f\u043e\u0437\u0438\u0446\u0438\u044f: " + M.pl) / 2, 2, 20);
								M.G.drawString("\u041e\u043d\u043b\u0430\u0439\u043d-\u0442\u0430\u0431\u043b\u0438\u0446\u0430", M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041e\u043d\u043b\u0430\u0439\u043d-\u0442\u0430\u0431\u043b\u0438\u0446\u0430") / 2, M.I.getHeight() / 15, 20);
								M.i = 1;
								while (M.numt >= M.i)
								{
									M.G.drawString("" + M.i + ". " + M.onlname[M.i] + " - " + M.onlscore[M.i], F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("" + M.i + ". " + M.onlname[M.i] + " - " + M.onlscore[M.i]) / 2)), (M.i + 1) * (M.I.getHeight() / 15), 20);
									M.i += 1;
								}
								M.ch = M.G.getFont().getHeight() * 2 + 10;
								M.G.drawString("\u041d\u0430\u0437\u0430\u0434", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u041d\u0430\u0437\u0430\u0434")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
								M.T.repaint();
								M.T.serviceRepaints();
							}
							// Keeps the online table up until the right soft key or # is pressed.
							do
							{
								synchronized (M.T)
								{
									M.key = M.KC;
									M.KC = 0;
								}
								Thread.sleep(50);
							}
							while (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) == 0);
							// Any status other than 200 is shown in a message box with the code
							// until the left soft key or * is pressed.
							if ((M.rc == 200 ? 0 : -1) != 0)
							{
								M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
								M.ch = M.G.getFont().getHeight() + 5;
								M.cw = M.G.getFont().stringWidth("\u041e\u0448\u0438\u0431\u043a\u0430 " + M.rc);
								M.G.setColor(20, 20, 20);
								M.G.fillRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
								M.G.setColor(0, 0, 0);
								M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
								M.G.setColor(250, 250, 250);
								M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5 + 1, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
								M.G.setColor(255, 255, 255);
								M.G.drawString("\u041e\u0448\u0438\u0431\u043a\u0430 " + M.rc, M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041e\u0448\u0438\u0431\u043a\u0430 " + M.rc) / 2 + 2, M.I.getHeight() / 2 - M.ch / 2 + 2, 20);
								M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
								M.G.drawString("\u041e\u041a", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
								M.T.repaint();
								M.T.serviceRepaints();
								do
								{
									synchronized (M.T)
									{
										M.key = M.KC;
										M.KC = 0;
									}
									Thread.sleep(50);
								}
								while (((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) == 0);
							}
							// Reading and clearing the key again stops the right key that closed
							// the online view from also meeting the records loop's exit test, so
							// the records list is shown once more.
							synchronized (M.T)
							{
								M.key = M.KC;
								M.KC = 0;
							}
						}
					}
					while (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) == 0);
				}
				// Settings screen: the left soft key or * adds 1 to tp, and values above 1 wrap to
				// 0. The right soft key or # rewrites the "tp" store with tp and leaves, so the
				// value on screen at exit is the one stored.
				if ((M.ms != 3 ? 0 : -1) != 0)
				{
					do
					{
						synchronized (M.T)
						{
							M.key = M.KC;
							M.KC = 0;
						}
						if (((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) != 0)
						{
							M.tp += 1;
						}
						if ((M.tp <= 1 ? 0 : -1) != 0)
						{
							M.tp = 0;
						}
						if (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) != 0)
						{
							RS.L("tp");
							M.rs = RS.j("tp");
							M.i = RS.L(M.rs, "" + M.tp);
							RS.L(M.rs);
						}
						M.G.drawImage(M.fon, 0, 0, 20);
						M.G.setColor(255, 255, 255);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.G.drawString("\u041d\u0430\u0439\u0441\u0442\u0440\u043e\u0439\u043a\u0438", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041d\u0430\u0439\u0441\u0442\u0440\u043e\u0439\u043a\u0438") / 2)), 2, 20);
						M.ch = M.G.getFont().getHeight() * 2 + 10;
						M.G.drawString("\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
						M.G.drawString("\u041d\u0430\u0437\u0430\u0434", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u041d\u0430\u0437\u0430\u0434")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
						// The caption shows one of two strings according to tp. tp = 1 also makes
						// the game draw the three reflection layers.
						if ((M.tp != 0 ? 0 : -1) != 0)
						{
							M.tmp = "\u0412\u044b\u043a\u043b.";
						}
						if ((M.tp != 1 ? 0 : -1) != 0)
						{
							M.tmp = "\u0412\u043a\u043b.";
						}
						M.ch = M.G.getFont().getHeight();
						M.G.drawString("\u041e\u0442\u0440\u0430\u0436\u0435\u043d\u0438\u044f " + M.tmp, F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041e\u0442\u0440\u0430\u0436\u0435\u043d\u0438\u044f " + M.tmp) / 2)), M.I.getHeight() / 2 - M.ch / 2, 20);
						M.T.repaint();
						M.T.serviceRepaints();
						Thread.sleep(50);
					}
					while (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) == 0);
				}
				// About screen: static text over the background, redrawn each frame until the
				// right soft key or #.
				if ((M.ms != 4 ? 0 : -1) != 0)
				{
					do
					{
						synchronized (M.T)
						{
							M.key = M.KC;
							M.KC = 0;
						}
						M.G.drawImage(M.fon, 0, 0, 20);
						M.G.setColor(255, 255, 255);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.ch = M.G.getFont().getHeight() * 2 + 10;
						M.G.drawString("\u041d\u0430\u0437\u0430\u0434", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u041d\u0430\u0437\u0430\u0434")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
						M.G.drawImage(M.logo, M.I.getWidth() / 2 - 64, F.tI(F.fI(M.I.getHeight() / 12)) - 16, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
						M.G.drawString("\u0412\u0435\u0440\u0441\u0438\u044f 1.00", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0412\u0435\u0440\u0441\u0438\u044f 1.00") / 2)), F.tI(F.fI(M.I.getHeight() / 12)) + 16 * 2, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.G.drawString("\u041d\u0430\u043f\u0438\u0441\u0430\u043d\u0430 \u043d\u0430 Midlet Pascal 2.02.", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041d\u0430\u043f\u0438\u0441\u0430\u043d\u0430 \u043d\u0430 Midlet Pascal 2.02.") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 2)) + 16 * 2, 20);
						M.G.drawString("\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430\u043c \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a,", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0421\u043f\u0430\u0441\u0438\u0431\u043e \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0430\u043c \u0431\u0438\u0431\u043b\u0438\u043e\u0442\u0435\u043a,") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 3)) + 16 * 2, 20);
						M.G.drawString("\u0430 \u0442\u0430\u043a\u0436\u0435 TestCrew \u0437\u0430 \u043f\u043e\u043c\u043e\u0449\u044c.", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0430 \u0442\u0430\u043a\u0436\u0435 TestCrew \u0437\u0430 \u043f\u043e\u043c\u043e\u0449\u044c.") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 4)) + 16 * 2, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
						M.G.setColor(0, 255, 0);
						M.G.drawString("NORTHSOFT", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("NORTHSOFT") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 6)) + 16 * 2, 20);
						M.G.setColor(255, 255, 255);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.G.drawString("highscores.example/rotetris", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("highscores.example/rotetris") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 7)) + 16 * 2, 20);
						M.G.drawString("contact@highscores.example", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("contact@highscores.example") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 8)) + 16 * 2, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.G.drawString("\u0421\u0430\u0440\u0430\u043d\u0441\u043a 2010", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0421\u0430\u0440\u0430\u043d\u0441\u043a 2010") / 2)), F.tI(F.fI(M.I.getHeight() / 12 * 9)) + 16 * 2, 20);
						M.T.repaint();
						M.T.serviceRepaints();
						Thread.sleep(50);
					}
					while (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) == 0);
				}
			}
			while (((M.ms != 1 ? 0 : -1) | (M.ms != 5 ? 0 : -1)) == 0);
			// Starts a game by clearing score, cline, the game-over flag and all 16x16 cells, then
			// spawning the first piece. level is recomputed from cline every frame. itemx keeps
			// its last value, so the first piece starts in that column.
			if ((M.ms != 1 ? 0 : -1) != 0)
			{
				M.cline = 0;
				M.gameover = 0;
				M.score = 0;
				M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				M.i = 1;
				while (16 >= M.i)
				{
					M.j = 1;
					while (16 >= M.j)
					{
						M.field[M.i][M.j] = 0;
						M.j += 1;
					}
					M.i += 1;
				}
				M.q = 0;
				M.additem();
				// One game frame: handle one key, draw the reflection, stack and falling piece,
				// apply gravity and locking, remove full rows, update the level and score text,
				// then handle pause and quit.
				do
				{
					M.count = 0;
					synchronized (M.T)
					{
						M.key = M.KC;
						M.KC = 0;
					}
					// Up/2 rotates, and rotate undoes itself on a collision.
					if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.UP ? 0 : -1) | (M.key != Canvas.KEY_NUM2 ? 0 : -1)) != 0)
					{
						M.rotate();
					}
					// Left/4 wraps below 0 to 15 before the test. A collision moves it back, from
					// 15 to 16, which the wrap further down turns into 0.
					if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.LEFT ? 0 : -1) | (M.key != Canvas.KEY_NUM4 ? 0 : -1)) != 0)
					{
						M.itemx -= 1;
						if ((M.itemx >= 0 ? 0 : -1) != 0)
						{
							M.itemx = 16 - 1;
						}
						if ((M.checkposition() != -1 ? 0 : -1) != 0)
						{
							M.itemx += 1;
						}
					}
					// Right/6 is tested at itemx = 16 before wrapping, which checkposition handles
					// through its column wrap.
					if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.RIGHT ? 0 : -1) | (M.key != Canvas.KEY_NUM6 ? 0 : -1)) != 0)
					{
						M.itemx += 1;
						if ((M.checkposition() != -1 ? 0 : -1) != 0)
						{
							M.itemx -= 1;
						}
					}
					// Down/8 hard-drops: itemy rises until checkposition fails, then steps back to
					// the last free row. Locking happens only after the next gravity step
					// collides.
					if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.DOWN ? 0 : -1) | (M.key != Canvas.KEY_NUM8 ? 0 : -1)) != 0)
					{
						do
						{
							M.itemy += 1;
						}
						while ((M.checkposition() != -1 ? 0 : -1) == 0);
						if ((M.checkposition() != -1 ? 0 : -1) != 0)
						{
							M.itemy -= 1;
						}
					}
					// Keeps itemx within 0..15 for drawing and the next frame. Example: 16 after a
					// right move becomes 0.
					if ((M.itemx <= 16 - 1 ? 0 : -1) != 0)
					{
						M.itemx = 0;
					}
					if ((M.itemx >= 0 ? 0 : -1) != 0)
					{
						M.itemx = 16 - 1;
					}
					// Each frame starts from the background image, so nothing drawn in the
					// previous frame survives.
					M.G.drawImage(M.fon, 0, 0, 20);
					M.G.setColor(204, 204, 204);
					M.i = 1;
					while (10 >= M.i)
					{
						// Ten segments join the eleven elx2/ely2 points.
						M.G.drawLine(M.elx2[M.i - 1], M.ely2[M.i - 1], M.elx2[M.i], M.ely2[M.i]);
						M.i += 1;
					}
					M.G.setColor(0, 0, 0);
					// Outline of the base ellipse: width 2 * elw1 and height 2 * elh1 around (elx,
					// ely).
					M.G.drawArc(M.elx - M.elw1, M.ely - M.elh1, M.elw1 * 2, M.elh1 * 2, 0, 360);
					// With tp = 1, layers 3 down to 1 are drawn again with kco shading and shifted
					// down by k = blh * (2j - 1). That puts layer j at its mirrored height below
					// ely. Example: layer 1 moves down by blh and layer 3 by 5 * blh.
					if ((M.tp != 1 ? 0 : -1) != 0)
					{
						M.j = 3;
						while (1 <= M.j)
						{
							M.i = 1;
							while (16 >= M.i)
							{
								M.c = M.sort[M.i];
								// b adds itemx to the slot number and wraps past 16, so piece
								// column c and field column itemx + c share slot c, and the stack
								// turns as the piece moves. Example: itemx = 10 and slot 11 give
								// 21, which becomes column 5.
								M.b = M.c + M.itemx;
								if ((M.b <= 16 ? 0 : -1) != 0)
								{
									M.b -= 16;
								}
								// Only non-empty cells are drawn. Layer j shows row 17 - j, so
								// layer 1 is row 16 at the floor.
								if ((M.field[M.b][16 - M.j + 1] == 0 ? 0 : -1) != 0)
								{
									M.k = M.blh * (M.j * 2 - 1);
									M.kc = M.kco[M.i][M.j];
									M.drawblock();
								}
								M.i += 1;
							}
							M.j -= 1;
						}
					}
					// k = 0 draws the real stack unshifted. count tallies the cubes drawn this
					// frame.
					M.k = 0;
					M.j = 1;
					while (16 >= M.j)
					{
						M.i = 1;
						while (16 >= M.i)
						{
							M.c = M.sort[M.i];
							M.b = M.c + M.itemx;
							if ((M.b <= 16 ? 0 : -1) != 0)
							{
								M.b -= 16;
							}
							if ((M.field[M.b][16 - M.j + 1] == 0 ? 0 : -1) != 0)
							{
								M.count += 1;
								M.kc = M.kcm[M.i][M.j];
								M.drawblock();
							}
							M.i += 1;
						}
						M.j += 1;
					}
					// Falling piece, rows 4 up to 1, columns in items order. Each cell uses the
					// face rules that drawblock applies to slots 1 to 4, but takes the ix/iy
					// corners.
					M.j = 4;
					while (1 <= M.j)
					{
						M.i = 1;
						while (4 >= M.i)
						{
							M.c = M.items[M.i];
							if ((M.item[M.c][M.j] == 0 ? 0 : -1) != 0)
							{
								M.count += 1;
								// b is the piece's height in layers: 16 - itemy - 3, plus 4 - j
								// for row j, so piece row j lines up with field row itemy + j.
								// Example: itemy = 10 and j = 2 give 3 + 2 = 5 layers, the layer
								// of row 12.
								M.b = 16 - M.itemy - 3;
								// kc uses the kcm formula with position i + 12 and layer 4 - j +
								// b, and is capped at F.fI(1, 0).
								M.kc = F.M(F.fI(0, 40000) + F.D(F.M(F.fI(0, 60000), F.fI(M.i + 16 - 4)), F.fI(16)), F.fI(0, 69999) + F.D(F.M(F.fI(0, 30000), F.fI(4 - M.j + M.b)), F.fI(16)));
								if ((M.kc <= F.fI(1) ? 0 : -1) != 0)
								{
									M.kc = F.fI(1, 0);
								}
								// b is turned into the pixel shift subtracted from every iy value
								// below.
								M.b = M.blh * (4 - M.j + M.b);
								if ((M.c != 1 ? 0 : -1) != 0)
								{
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))));
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix4[M.i][M.j], M.iy6[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix4[M.i][M.j], M.iy4[M.i][M.j] - M.b, M.ix4[M.i][M.j], M.iy6[M.i][M.j] - M.b);
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
								}
								if ((M.c != 2 ? 0 : -1) != 0)
								{
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
								}
								if ((M.c != 3 ? 0 : -1) != 0)
								{
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
								}
								if ((M.c != 4 ? 0 : -1) != 0)
								{
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 50000))));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b, M.ix3[M.i][M.j], M.iy8[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b, M.ix3[M.i][M.j], M.iy3[M.i][M.j] - M.b, M.ix3[M.i][M.j], M.iy8[M.i][M.j] - M.b);
									M.G.setColor(F.tI(F.M(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))), F.tI(F.M(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc), F.fI(0, 80000))));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy2[M.i][M.j] - M.b, M.ix1[M.i][M.j], M.iy1[M.i][M.j] - M.b);
								}
								// The top face is drawn when the piece cell above is empty. For j
								// = 1 that is item[c][0], which no code here sets, so the piece's
								// top grid row always gets a top.
								if ((M.item[M.c][M.j - 1] != 0 ? 0 : -1) != 0)
								{
									M.G.setColor(F.tI(F.M(F.fI(M.red[M.item[M.c][M.j]]), M.kc)), F.tI(F.M(F.fI(M.green[M.item[M.c][M.j]]), M.kc)), F.tI(F.M(F.fI(M.blue[M.item[M.c][M.j]]), M.kc)));
									Lib_gfx.filltriangle(M.ix1[M.i][M.j], M.iy7[M.i][M.j] - M.b, M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix3[M.i][M.j], M.iy8[M.i][M.j] - M.b);
									Lib_gfx.filltriangle(M.ix2[M.i][M.j], M.iy5[M.i][M.j] - M.b, M.ix4[M.i][M.j], M.iy6[M.i][M.j] - M.b, M.ix3[M.i][M.j], M.iy8[M.i][M.j] - M.b);
								}
							}
							M.i += 1;
						}
						M.j -= 1;
					}
					// Side rails: for each layer i, short vertical lines at elx - elw1 and elx +
					// elw1, shaded from i through F.
					M.G.setColor(0, 0, 0);
					M.i = 1;
					while (16 >= M.i)
					{
						M.kc = F.D(F.M(F.fI(0, 80000), F.fI(M.i)), F.fI(16));
						M.G.setColor(F.tI(F.M(M.kc, F.fI(255))), F.tI(F.M(M.kc, F.fI(255))), F.tI(F.M(M.kc, F.fI(255))));
						M.G.drawLine(M.elx - M.elw1, M.ely - M.elh1 - M.blh * (M.i - 2) + 3, M.elx - M.elw1, M.ely - M.elh1 - M.blh * (M.i - 1) + 3);
						M.G.drawLine(M.elx + M.elw1, M.ely - M.elh1 - M.blh * (M.i - 2) + 3, M.elx + M.elw1, M.ely - M.elh1 - M.blh * (M.i - 1) + 3);
						M.i += 1;
					}
					// Ten segments join the elx1/ely1 points, drawn over the stack.
					M.i = 1;
					while (10 >= M.i)
					{
						M.G.drawLine(M.elx1[M.i - 1], M.ely1[M.i - 1], M.elx1[M.i], M.ely1[M.i]);
						M.i += 1;
					}
					// speed is the gravity interval in ms, (10 - level) * 100: 900 at level 1, 100
					// at level 9. When more than that has passed since del1, the piece drops one
					// row and del1 restarts.
					M.speed = (10 - M.level) * 100;
					if ((Math.abs((int) System.currentTimeMillis() - M.del1) <= M.speed ? 0 : -1) != 0)
					{
						M.itemy += 1;
						M.del1 = (int) System.currentTimeMillis();
					}
					// A collision after the gravity step locks the piece. itemy steps back, the
					// filled cells are copied into field with the same column wrap and top-row
					// skip as checkposition, and the next piece is spawned.
					if ((M.checkposition() != -1 ? 0 : -1) != 0)
					{
						M.itemy -= 1;
						M.i = 1;
						while (4 >= M.i)
						{
							M.j = 1;
							while (4 >= M.j)
							{
								if (((M.item[M.i][M.j] == 0 ? 0 : -1) & (M.i + M.itemx > 16 ? 0 : -1) & (M.j + M.itemy <= 0 ? 0 : -1)) != 0)
								{
									M.field[M.itemx + M.i][M.itemy + M.j] = M.item[M.i][M.j];
								}
								if (((M.item[M.i][M.j] == 0 ? 0 : -1) & (M.i + M.itemx <= 16 ? 0 : -1) & (M.j + M.itemy <= 0 ? 0 : -1)) != 0)
								{
									M.field[M.itemx + M.i - 16][M.itemy + M.j] = M.item[M.i][M.j];
								}
								M.j += 1;
							}
							M.i += 1;
						}
						// Game over when the piece locked with itemy at -2 or less. Example: a
						// piece that collides on its first step down locks back at -4.
						if ((M.itemy >= -1 ? 0 : -1) != 0)
						{
							M.gameover = 1;
						}
						M.additem();
					}
					// Runs every frame, not only after a lock; with no full row it removes nothing
					// and adds no score.
					M.removeline();
					// Level from total cleared rows: more than 5 gives 2, more than 10 gives 3,
					// then 25 gives 4, 50 gives 5, 100 gives 6, 250 gives 7, 500 gives 8 and 1000
					// gives 9. Example: cline = 30 gives level 4 and a 600 ms step.
					M.level = 1;
					if ((M.cline <= 5 ? 0 : -1) != 0)
					{
						M.level = 2;
					}
					if ((M.cline <= 10 ? 0 : -1) != 0)
					{
						M.level = 3;
					}
					if ((M.cline <= 25 ? 0 : -1) != 0)
					{
						M.level = 4;
					}
					if ((M.cline <= 50 ? 0 : -1) != 0)
					{
						M.level = 5;
					}
					if ((M.cline <= 100 ? 0 : -1) != 0)
					{
						M.level = 6;
					}
					if ((M.cline <= 250 ? 0 : -1) != 0)
					{
						M.level = 7;
					}
					if ((M.cline <= 500 ? 0 : -1) != 0)
					{
						M.level = 8;
					}
					if ((M.cline <= 1000 ? 0 : -1) != 0)
					{
						M.level = 9;
					}
					M.G.setColor(255, 255, 255);
					// The score is followed by the level, then padded with one "0" for each power
					// of ten from 10 to 1000000 that the score is below. Example: 42 gets five
					// zeros and shows as 0000042.
					M.tmp = "" + M.score + " [" + M.level + (char) 93;
					if ((M.score >= 10 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					if ((M.score >= 100 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					if ((M.score >= 1000 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					if ((M.score >= 10000 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					if ((M.score >= 100000 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					if ((M.score >= 1000000 ? 0 : -1) != 0)
					{
						M.tmp = "0" + M.tmp;
					}
					M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
					M.G.drawString(M.tmp, F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth(M.tmp) / 2)), 0, 20);
					M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					M.ch = M.G.getFont().getHeight() * 2 + 10;
					M.G.drawString("\u041f\u0430\u0443\u0437\u0430", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
					M.G.drawString("\u0412\u044b\u0439\u0442\u0438", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u0412\u044b\u0439\u0442\u0438")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
					// Pause on the left soft key or *: a message box is redrawn until any key
					// arrives. That key then falls through to the quit test just below, so
					// resuming with the right soft key or # also ends the game.
					if (((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) != 0)
					{
						do
						{
							synchronized (M.T)
							{
								M.key = M.KC;
								M.KC = 0;
							}
							M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
							M.ch = M.G.getFont().getHeight() * 2 + 10;
							M.cw = M.G.getFont().stringWidth("\u041d\u0430\u0436\u043c\u0438\u0442\u0435");
							if ((M.G.getFont().stringWidth("\u043b\u044e\u0431\u0443\u044e \u043a\u043d\u043e\u043f\u043a\u0443.") <= M.cw ? 0 : -1) != 0)
							{
								M.cw = M.G.getFont().stringWidth("\u043b\u044e\u0431\u0443\u044e \u043a\u043d\u043e\u043f\u043a\u0443.");
							}
							M.G.setColor(20, 20, 20);
							M.G.fillRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(0, 0, 0);
							M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(250, 250, 250);
							M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5 + 1, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
							M.G.setColor(255, 255, 255);
							M.G.drawString("\u041d\u0430\u0436\u043c\u0438\u0442\u0435", M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041d\u0430\u0436\u043c\u0438\u0442\u0435") / 2 + 2, M.I.getHeight() / 2 - M.ch / 2 + 2, 20);
							M.G.drawString("\u043b\u044e\u0431\u0443\u044e \u043a\u043d\u043e\u043f\u043a\u0443.", M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u043b\u044e\u0431\u0443\u044e \u043a\u043d\u043e\u043f\u043a\u0443.") / 2 + 2, M.I.getHeight() / 2 + 2, 20);
							M.T.repaint();
							M.T.serviceRepaints();
							Thread.sleep(10);
						}
						while ((M.key == 0 ? 0 : -1) == 0);
					}
					// The right soft key or # sets q, which ends the game loop after this frame
					// and skips the game-over screen.
					if (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) != 0)
					{
						M.q = 1;
					}
					M.T.repaint();
					M.T.serviceRepaints();
					Thread.sleep(10);
					// Game over: the score box waits for the left soft key or *. Name entry
					// follows only when the score is greater than the S.parseInt value of entry
					// 10.
					if ((M.gameover != 1 ? 0 : -1) != 0)
					{
						M.G.drawImage(M.fon, 0, 0, 20);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
						M.ch = M.G.getFont().getHeight() * 2 + 10;
						M.cw = M.G.getFont().stringWidth("\u0418\u0433\u0440\u0430 \u043e\u043a\u043e\u043d\u0447\u0435\u043d\u0430");
						if ((M.G.getFont().stringWidth("\u041e\u0447\u043a\u0438: " + M.score) <= M.cw ? 0 : -1) != 0)
						{
							M.cw = M.G.getFont().stringWidth("\u041e\u0447\u043a\u0438: " + M.score);
						}
						M.G.setColor(20, 20, 20);
						M.G.fillRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
						M.G.setColor(0, 0, 0);
						M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
						M.G.setColor(250, 250, 250);
						M.G.drawRoundRect(M.I.getWidth() / 2 - M.cw / 2 - 5 + 1, M.I.getHeight() / 2 - M.ch / 2 - 5, M.cw + 10, M.ch + 10, F.tI(F.M(F.fI(15), M.ks)), F.tI(F.M(F.fI(15), M.ks)));
						M.G.setColor(255, 255, 255);
						M.G.drawString("\u0418\u0433\u0440\u0430 \u043e\u043a\u043e\u043d\u0447\u0435\u043d\u0430", M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0418\u0433\u0440\u0430 \u043e\u043a\u043e\u043d\u0447\u0435\u043d\u0430") / 2 + 2, M.I.getHeight() / 2 - M.ch / 2 + 2, 20);
						M.G.drawString("\u041e\u0447\u043a\u0438: " + M.score, M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u041e\u0447\u043a\u0438: " + M.score) / 2 + 2, M.I.getHeight() / 2 + 2, 20);
						M.G.setColor(255, 255, 255);
						M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						M.ch = M.G.getFont().getHeight() * 2 + 10;
						M.G.drawString("OK", F.tI(F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
						do
						{
							synchronized (M.T)
							{
								M.key = M.KC;
								M.KC = 0;
							}
							M.T.repaint();
							M.T.serviceRepaints();
							Thread.sleep(50);
						}
						while (((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) == 0);
						if ((S.parseInt(M.recordscore[10]) >= M.score ? 0 : -1) != 0)
						{
							// Name entry on a 6x6 character grid. cx and cy move the cursor with
							// wrap in 1..6, fire/5 adds the character under it while the name is
							// shorter than 20, the right soft key or # deletes the last one, and
							// the left soft key or * accepts a non-empty name.
							M.cx = 1;
							M.cy = 1;
							M.tmp = "";
							do
							{
								M.G.drawImage(M.fon, 0, 0, 20);
								synchronized (M.T)
								{
									M.key = M.KC;
									M.KC = 0;
								}
								if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.LEFT ? 0 : -1) | (M.key != Canvas.KEY_NUM4 ? 0 : -1)) != 0)
								{
									M.cx -= 1;
									if ((M.cx >= 1 ? 0 : -1) != 0)
									{
										M.cx = 6;
									}
								}
								if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.RIGHT ? 0 : -1) | (M.key != Canvas.KEY_NUM6 ? 0 : -1)) != 0)
								{
									M.cx += 1;
									if ((M.cx <= 6 ? 0 : -1) != 0)
									{
										M.cx = 1;
									}
								}
								if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.UP ? 0 : -1) | (M.key != Canvas.KEY_NUM2 ? 0 : -1)) != 0)
								{
									M.cy -= 1;
									if ((M.cy >= 1 ? 0 : -1) != 0)
									{
										M.cy = 6;
									}
								}
								if ((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.DOWN ? 0 : -1) | (M.key != Canvas.KEY_NUM8 ? 0 : -1)) != 0)
								{
									M.cy += 1;
									if ((M.cy <= 6 ? 0 : -1) != 0)
									{
										M.cy = 1;
									}
								}
								if (((((M.key != 0 ? M.T.getGameAction(M.key) : 0) != Canvas.FIRE ? 0 : -1) | (M.key != Canvas.KEY_NUM5 ? 0 : -1)) & (M.tmp.length() >= 20 ? 0 : -1)) != 0)
								{
									// Cell n = 6 * (cy - 1) + cx. For n from 1 to 26, char 64 + n
									// gives the letters A to Z; for n from 27 to 36, char 21 + n
									// gives the digits 0 to 9. Example: cx = 3 and cy = 5 give n =
									// 27, char 48, which is '0'.
									if ((6 * (M.cy - 1) + M.cx > 26 ? 0 : -1) != 0)
									{
										M.tmp = M.tmp + (char) (64 + (6 * (M.cy - 1) + M.cx));
									}
									if ((6 * (M.cy - 1) + M.cx <= 26 ? 0 : -1) != 0)
									{
										M.tmp = M.tmp + (char) (21 + (6 * (M.cy - 1) + M.cx));
									}
								}
								if (((M.key != M.rk ? 0 : -1) | (M.key != Canvas.KEY_POUND ? 0 : -1)) != 0)
								{
									if ((M.tmp.length() <= 0 ? 0 : -1) != 0)
									{
										M.tmp = M.tmp.substring(0, M.tmp.length() - 1);
									}
								}
								M.G.setColor(255, 255, 255);
								M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
								M.i = 1;
								while (6 >= M.i)
								{
									M.j = 1;
									while (6 >= M.j)
									{
										// The grid is drawn with i as column and j as row, using
										// the same cell mapping. Cells are spaced 25 units scaled
										// by ks, and the grid is centred on the screen.
										if ((6 * (M.j - 1) + M.i > 26 ? 0 : -1) != 0)
										{
											M.G.drawString(String.valueOf((char) (64 + (6 * (M.j - 1) + M.i))), F.tI(F.fI(2 + M.I.getWidth() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.i - 1) * 25), M.ks)), F.tI(F.fI(M.I.getHeight() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.j - 1) * 25), M.ks)), 20);
										}
										if ((6 * (M.j - 1) + M.i <= 26 ? 0 : -1) != 0)
										{
											M.G.drawString(String.valueOf((char) (21 + (6 * (M.j - 1) + M.i))), F.tI(F.fI(2 + M.I.getWidth() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.i - 1) * 25), M.ks)), F.tI(F.fI(M.I.getHeight() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.j - 1) * 25), M.ks)), 20);
										}
										M.j += 1;
									}
									M.i += 1;
								}
								M.G.drawString(M.tmp, F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth(M.tmp) / 2)), 2, 20);
								M.G.setColor(120, 120, 120);
								// The cursor box uses the grid's spacing but a fixed 20x20 pixel
								// size.
								M.G.drawRect(F.tI(F.fI(M.I.getWidth() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.cx - 1) * 25), M.ks)), F.tI(F.fI(M.I.getHeight() / 2) - F.D(F.M(F.fI(6 * 25), M.ks), F.fI(2)) + F.M(F.fI((M.cy - 1) * 25), M.ks)), 20, 20);
								M.G.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
								M.ch = M.G.getFont().getHeight() * 2 + 10;
								M.G.setColor(255, 255, 255);
								if ((M.tmp.length() <= 0 ? 0 : -1) != 0)
								{
									M.G.drawString("OK", F.tI(F.M(M.ks, F.fI(5))) + 1, M.I.getHeight() - M.ch / 2 + 2, 20);
								}
								M.G.drawString("\u0412\u044b\u0431\u043e\u0440", F.tI(F.fI(M.I.getWidth() / 2 - M.G.getFont().stringWidth("\u0412\u044b\u0431\u043e\u0440") / 2)), M.I.getHeight() - M.ch / 2 + 2, 20);
								M.G.drawString("\u0423\u0434\u0430\u043b\u0438\u0442\u044c", F.tI(F.fI(M.I.getWidth() - M.G.getFont().stringWidth("\u0423\u0434\u0430\u043b\u0438\u0442\u044c")) - F.M(F.fI(5), M.ks)), M.I.getHeight() - M.ch / 2 + 2, 20);
								M.T.repaint();
								M.T.serviceRepaints();
								Thread.sleep(50);
							}
							while ((((M.key != M.lk ? 0 : -1) | (M.key != Canvas.KEY_STAR ? 0 : -1)) & (M.tmp.length() <= 0 ? 0 : -1)) == 0);
							// With ten records, the new one goes into slot 11, and the bubble sort
							// over 11 positions lets the lowest score sink into slot 11. The save
							// loop covers only 1..num, so that entry is dropped. The name is
							// copied from tmp before the sort reuses tmp for swapping.
							if ((M.num != 10 ? 0 : -1) != 0)
							{
								M.recordscore[10 + 1] = "" + M.score;
								M.recordname[10 + 1] = M.tmp;
								M.j = 1;
								while (M.num >= M.j)
								{
									M.i = 1;
									while (M.num - M.j + 1 >= M.i)
									{
										if ((S.parseInt(M.recordscore[M.i]) >= S.parseInt(M.recordscore[M.i + 1]) ? 0 : -1) != 0)
										{
											M.tmp = M.recordscore[M.i];
											M.recordscore[M.i] = M.recordscore[M.i + 1];
											M.recordscore[M.i + 1] = M.tmp;
											M.tmp = M.recordname[M.i];
											M.recordname[M.i] = M.recordname[M.i + 1];
											M.recordname[M.i + 1] = M.tmp;
										}
										M.i += 1;
									}
									M.j += 1;
								}
							}
							// With fewer than ten records, the new one is appended, num grows by
							// one, and the list is sorted.
							if ((M.num >= 10 ? 0 : -1) != 0)
							{
								M.num += 1;
								M.recordscore[M.num] = "" + M.score;
								M.recordname[M.num] = M.tmp;
								if ((M.num <= 1 ? 0 : -1) != 0)
								{
									M.j = 1;
									while (M.num - 1 >= M.j)
									{
										M.i = 1;
										while (M.num - M.j >= M.i)
										{
											if ((S.parseInt(M.recordscore[M.i]) >= S.parseInt(M.recordscore[M.i + 1]) ? 0 : -1) != 0)
											{
												M.tmp = M.recordscore[M.i];
												M.recordscore[M.i] = M.recordscore[M.i + 1];
												M.recordscore[M.i + 1] = M.tmp;
												M.tmp = M.recordname[M.i];
												M.recordname[M.i] = M.recordname[M.i + 1];
												M.recordname[M.i + 1] = M.tmp;
											}
											M.i += 1;
										}
										M.j += 1;
									}
								}
							}
							// The name and score stores are each rewritten in full, entries 1..num
							// in the same order, so entry n of both still forms one record.
							RS.L("name");
							M.rs = RS.j("name");
							M.i = 1;
							while (M.num >= M.i)
							{
								M.j = RS.L(M.rs, M.recordname[M.i]);
								M.i += 1;
							}
							RS.L(M.rs);
							RS.L("score");
							M.rs = RS.j("score");
							M.i = 1;
							while (M.num >= M.i)
							{
								M.j = RS.L(M.rs, M.recordscore[M.i]);
								M.i += 1;
							}
							RS.L(M.rs);
						}
					}
				}
				while (((M.gameover != 1 ? 0 : -1) | (M.q != 1 ? 0 : -1)) == 0);
			}
		}
		while ((M.ms != 5 ? 0 : -1) == 0);
		// Reached only after exit (ms = 5) is chosen from the menu.
		FW.fw.destroyApp(true);
	}
}

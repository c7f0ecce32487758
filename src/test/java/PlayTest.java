import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PlayTest
{
	// A new game: the ring turns both ways with wrap, the piece turns and drops, lands in the
	// board and the next one comes; then pause until a key, and quit to the menu.
	@Test
	void playPauseAndQuit()
		throws Exception
	{
		Game.start();
		Game.open(1);
		// Each piece dealt raises M.score by one, so 1 means the first piece is out.
		Game.waitFor(() -> M.ms == 1 && M.score == 1);
		Game.key(Game.LEFT);
		// Left from column 0 wraps to 15 on the sixteen-column ring.
		Game.waitFor(() -> M.itemx == 15);
		Game.key(Game.RIGHT);
		Game.waitFor(() -> M.itemx == 0);

		// Across the seam: a bar in piece column 1, beside a taken column 16, stays put.
		Game.waitFor(() -> M.itemy >= 0);
		// For M.c in 1..7 this gives another number in 1..7, so the column's cells can't be
		// mistaken for the piece.
		int taken = M.c % 7 + 1;
		for (int i = 1; i <= 4; i++)
		{
			for (int j = 1; j <= 4; j++)
			{
				M.item[i][j] = i == 1 ? M.c : 0;
			}
		}
		for (int j = 1; j <= 16; j++)
		{
			M.field[16][j] = taken;
		}
		Game.key(Game.LEFT);
		// A fixed sleep, not a wait, because the check is that nothing moves.
		Thread.sleep(1000);
		assertEquals(0, M.itemx);
		for (int j = 1; j <= 16; j++)
		{
			assertEquals(taken, M.field[16][j]);
			M.field[16][j] = 0;
		}

		int[][] turned = new int[5][5];
		int shape = 0;
		for (int i = 1; i <= 4; i++)
		{
			for (int j = 1; j <= 4; j++)
			{
				// A quarter turn: turned[i][j] takes item[5 - j][i].
				turned[i][j] = M.item[5 - j][i];
				shape = Math.max(shape, M.item[i][j]);
			}
		}
		Game.key(Game.UP);
		Game.waitFor(() -> Arrays.deepEquals(turned, M.item));

		Game.key(Game.DOWN);
		Game.waitFor(() -> M.score == 2);
		int cells = 0;
		int bottom = 0;
		for (int i = 1; i <= 16; i++)
		{
			for (int j = 1; j <= 16; j++)
			{
				if (M.field[i][j] != 0)
				{
					assertEquals(shape, M.field[i][j]);
					cells++;
					bottom = Math.max(bottom, j);
				}
			}
		}
		// The dropped piece lies whole on the floor: four cells, the lowest in row 16.
		assertEquals(4, cells);
		assertEquals(16, bottom);

		Game.key(Game.STAR);
		int itemy = M.itemy;
		Thread.sleep(1500);
		assertEquals(itemy, M.itemy);
		Game.key(Game.KEY_5);
		Game.waitFor(() -> M.itemy > itemy);
		Game.key(Game.HASH);
		Game.waitFor(() -> M.ms == 0);
	}
}

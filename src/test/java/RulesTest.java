/*
 * Tests M's board rules directly, without starting the MIDlet. Each test fills M's static arrays
 * and piece position, calls one rule and checks the board, piece and score. Because these fields
 * are static and carry over between calls, board() resets them before each test and is called
 * again inside the loop. The tests index from 1 and use field as [column][row], with columns and
 * rows 1 to 16.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The rules the jobs rest on, called on a board set up as M.R() makes it.
class RulesTest
{
	@BeforeEach
	void board()
	{
		M.field = new int[21][21];
		M.item = new int[5][5];
		M.itemtm = new int[5][5];
		M.RNG = new Random();
		M.numitem = 7;
		M.score = 0;
		M.cline = 0;
	}

	// A vertical bar in piece column 2, rows 1..4.
	static void bar(int itemx, int itemy)
	{
		for (int j = 1; j <= 4; j++)
		{
			M.item[2][j] = 2;
		}
		M.itemx = itemx;
		M.itemy = itemy;
	}

	@Test
	void checkpositionCollidesWithTakenCellsAndTheFloorAndWrapsColumns()
		throws Exception
	{
		bar(3, 12);
		assertEquals(0, M.checkposition());
		// The bar at itemx 3, itemy 12 covers column 3 + 2 = 5 and rows 13 to 16, so taking
		// field[5][16] collides with it.
		M.field[5][16] = 1;
		assertEquals(-1, M.checkposition());
		M.field[5][16] = 0;
		// Its bottom cell is now row 13 + 4 = 17, which is past the floor row 16.
		M.itemy = 13;
		assertEquals(-1, M.checkposition());
		// Partly above the board: rows 0 and above are not tested.
		M.itemy = -2;
		assertEquals(0, M.checkposition());
		// Piece column 2 at itemx 15 is board column 17, which wraps onto column 1.
		bar(15, 0);
		// Board column 17 is not tested for itself, so marking it causes no collision; only column
		// 1 counts.
		M.field[17][4] = 1;
		assertEquals(0, M.checkposition());
		M.field[1][4] = 1;
		assertEquals(-1, M.checkposition());
	}

	@Test
	void removelineClearsFullRowsMovesTheRestDownAndScores()
		throws Exception
	{
		// These are the points for clearing 1 to 4 rows at once; n = 4 adds 1000.
		int[] points = { 0, 100, 250, 500, 1000 };
		for (int n = 1; n <= 4; n++)
		{
			board();
			for (int row = 17 - n; row <= 16; row++)
			{
				for (int column = 1; column <= 16; column++)
				{
					M.field[column][row] = 3;
				}
			}
			// A lone cell just above the full rows must end up on row 16. For n = 2, rows 15 and
			// 16 are full and the cell starts on row 14, so it drops 2 rows.
			M.field[5][16 - n] = 7;
			M.removeline();
			assertEquals(points[n], M.score);
			assertEquals(n, M.cline);
			int cells = 0;
			for (int[] column : M.field)
			{
				for (int cell : column)
				{
					cells += cell != 0 ? 1 : 0;
				}
			}
			assertEquals(1, cells);
			assertEquals(7, M.field[5][16]);
		}
	}

	@Test
	void rotateTurnsAQuarterOrLeavesABlockedPiece()
		throws Exception
	{
		M.item[2][2] = 4;
		M.item[3][2] = 4;
		M.item[4][2] = 4;
		M.item[2][3] = 4;
		M.itemx = 4;
		M.itemy = 5;
		// Each cell moves by turned[i][j] = item[5 - j][i], so item[4][2] goes to turned[2][1].
		int[][] turned = new int[5][5];
		turned[2][1] = 4;
		turned[2][2] = 4;
		turned[2][3] = 4;
		turned[3][3] = 4;
		M.rotate();
		assertArrayEquals(turned, M.item);
		// Every board cell the piece does not cover is taken, so no other turn fits.
		for (int column = 1; column <= 16; column++)
		{
			for (int row = 1; row <= 16; row++)
			{
				M.field[column][row] = 1;
			}
		}
		for (int i = 1; i <= 4; i++)
		{
			for (int j = 1; j <= 4; j++)
			{
				if (M.item[i][j] != 0)
				{
					M.field[M.itemx + i][M.itemy + j] = 0;
				}
			}
		}
		// The next turn needs cells that are now taken, so rotate must leave the piece unchanged.
		M.rotate();
		assertArrayEquals(turned, M.item);
	}

	@Test
	void additemGivesEachOfTheSevenShapesItsOwnNumber()
		throws Exception
	{
		Set<String> shapes = new HashSet<String>();
		Set<Integer> numbers = new HashSet<Integer>();
		// Draws up to 500 pieces and stops once seven distinct numbers have been seen.
		for (int n = 1; n <= 500 && numbers.size() < 7; n++)
		{
			M.itemy = 5;
			M.additem();
			// Each new piece starts at itemy -4, and score counts the pieces drawn.
			assertEquals(-4, M.itemy);
			assertEquals(n, M.score);
			StringBuilder shape = new StringBuilder();
			int cells = 0;
			for (int i = 1; i <= 4; i++)
			{
				for (int j = 1; j <= 4; j++)
				{
					if (M.item[i][j] != 0)
					{
						assertEquals(M.c, M.item[i][j]);
						cells++;
						shape.append(i).append(j);
					}
				}
			}
			assertEquals(4, cells);
			numbers.add(M.c);
			shapes.add(shape.toString());
		}
		assertEquals(7, numbers.size());
		assertEquals(7, shapes.size());
	}
}

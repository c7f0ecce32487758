import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RecordsTest
{
	// A table stored out of order shows sorted; a game played to its end with a name typed on
	// the grid is saved into it in place.
	@Test
	void sortedTableThenGameOverAndNameEntry()
		throws Exception
	{
		Game.start();
		Game.store("name", "AAA", "ZZZ", "MMM");
		Game.store("score", "3", "90000", "700");
		Game.restart();
		Game.open(2);
		Game.waitFor(() -> M.ms == 2);
		assertEquals(3, M.num);
		assertEquals(Arrays.asList("ZZZ", "MMM", "AAA"), Arrays.asList(M.recordname).subList(1, 4));
		assertEquals(Arrays.asList("90000", "700", "3"), Arrays.asList(M.recordscore).subList(1, 4));
		Game.key(Game.HASH);

		Game.open(1);
		// Each DOWN drops the current piece; a wait also ends when the game is over.
		while (M.gameover == 0)
		{
			int score = M.score;
			Game.key(Game.DOWN);
			Game.waitFor(() -> M.score > score || M.gameover == 1);
		}
		Game.key(Game.STAR);
		Game.key(Game.FIRE);
		Game.key(Game.RIGHT);
		Game.key(Game.KEY_5);
		Game.key(Game.KEY_8);
		Game.key(Game.FIRE);
		// The grid keys spell ABH, and HASH then deletes the last letter.
		Game.waitFor(() -> M.tmp.equals("ABH"));
		Game.key(Game.HASH);
		Game.waitFor(() -> M.tmp.equals("AB"));
		Game.key(Game.STAR);
		Game.waitFor(() -> M.ms == 0);
		assertEquals(Arrays.asList("ZZZ", "MMM", "AB", "AAA"), Game.stored("name"));
		// This order holds only when the game's score lies between 3 and 700.
		assertEquals(Arrays.asList("90000", "700", "" + M.score, "3"), Game.stored("score"));
	}
}

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The Records screen's online job against the stand-in score server, run as its README says.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OnlineTest
{
	static Process server;

	@Test
	@Order(1)
	void showsPlaceAndTableFromTheServer()
		throws Exception
	{
		int port;
		// Port 0 makes the system pick a free port, and the socket is closed again so the server
		// can take it.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ScoreServer.java", "" + port).inheritIO().start();
		// The server process starts in its own time, so connecting is retried until it accepts.
		Game.waitFor(() ->
		{
			try (Socket socket = new Socket("127.0.0.1", port))
			{
				return true;
			}
			catch (Exception e)
			{
				return false;
			}
		});
		// Another player with a higher score sends first, straight to the server.
		HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
		other.setDoOutput(true);
		try (OutputStream out = other.getOutputStream())
		{
			out.write("info=x&id=other&name=ZED&score=500".getBytes("UTF-8"));
		}
		assertEquals(200, other.getResponseCode());
		// The game's HTTP requests go to the local server as proxy, whatever host they name.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);

		Game.start();
		Game.store("name", "AB");
		Game.store("score", "120");
		// The game reads the stored name and score only at start.
		Game.restart();
		Game.open(2);
		Game.waitFor(() -> M.ms == 2);
		Game.key(Game.LEFT_SOFT);
		Game.waitFor(() -> M.rc != 0);
		assertEquals(200, M.rc);
		Game.waitFor(() -> "120".equals(M.onlscore[2]));
		// ZED's 500 ranks above the game's 120, so the game is second of two.
		assertEquals(2, M.pl);
		assertEquals(2, M.numt);
		assertEquals("ZED", M.onlname[1]);
		assertEquals("500", M.onlscore[1]);
		assertEquals("AB", M.onlname[2]);
		// The soft label is gone while the online table shows and comes back after RIGHT_SOFT.
		Game.waitFor(() -> !records());
		Game.key(Game.RIGHT_SOFT);
		Game.waitFor(OnlineTest::records);
	}

	// Records shows its white "Online" soft label at the bottom left; the online table does not.
	static boolean records()
	{
		return Game.shows(0xffffff, 0, M.I.getHeight() - 30, 60, 30);
	}

	// The wait and error boxes are filled with (20, 20, 20) left of their text.
	static boolean box()
	{
		return Game.shows(0x141414, M.I.getWidth() / 2 - M.cw / 2 - 2, M.I.getHeight() / 2, 1, 1);
	}

	@Test
	@Order(2)
	void showsTheErrorBoxWhenNothingListens()
		throws Exception
	{
		// This test depends on order 1 having left the game on Records, so only the server is
		// stopped.
		server.destroy();
		server.waitFor();
		Game.key(Game.LEFT_SOFT);
		Game.waitFor(() -> M.rc != 200);
		assertNotEquals(200, M.rc);
		Game.waitFor(() -> !box());
		Game.key(Game.HASH);
		Game.waitFor(OnlineTest::box);
		Game.key(Game.STAR);
		Game.waitFor(() -> !box() && records());
		assertEquals(2, M.ms);
		Game.key(Game.HASH);
		Game.waitFor(() -> M.ms == 0);
	}
}

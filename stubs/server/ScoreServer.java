// Stand-in for the game's online score server, which can't be had here: a plain HTTP server
// that takes the game's POST on any address, keeps the best score of each player id with its
// name in memory, and answers "place;count;name;score;..." (the sender's place, then the top
// ten, highest first). Run: java stubs/server/ScoreServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer
{
	// Player id to {name, score}, in the order the players first came.
	static final Map<String, String[]> best = new HashMap<String, String[]>();
	static final List<String> ids = new ArrayList<String>();
	public static void main(String[] args)
		throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", ScoreServer::answer);
		server.start();
		System.out.println("score server on 127.0.0.1:" + args[0]);
	}
	static synchronized void answer(HttpExchange exchange)
		throws java.io.IOException
	{
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				form.put(pair.substring(0, equals), pair.substring(equals + 1));
			}
		}
		String id = form.get("id");
		int status = 200;
		StringBuilder reply = new StringBuilder();
		if (!"POST".equals(exchange.getRequestMethod()) || id == null || form.get("score") == null)
		{
			status = 400;
		}
		else
		{
			String[] old = ScoreServer.best.get(id);
			if (old == null)
			{
				ScoreServer.ids.add(id);
			}
			if (old == null || score(form.get("score")) > score(old[1]))
			{
				ScoreServer.best.put(id, new String[] { form.getOrDefault("name", ""), form.get("score") });
			}
			List<String> table = new ArrayList<String>(ScoreServer.ids);
			table.sort((a, b) -> score(ScoreServer.best.get(b)[1]) - score(ScoreServer.best.get(a)[1]));
			int count = Math.min(10, table.size());
			reply.append(table.indexOf(id) + 1).append(';').append(count);
			for (int i = 0; i < count; i++)
			{
				String[] entry = ScoreServer.best.get(table.get(i));
				reply.append(';').append(entry[0]).append(';').append(entry[1]);
			}
		}
		byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length > 0 ? bytes.length : -1);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
	static int score(String text)
	{
		try
		{
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}

// Stand-in for the Pascal library Lib_proweb: one HTTP request at a time over the MIDP
// Connector. A failed request answers a status other than 200 and never throws.
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class Lib_proweb
{
	public static HttpConnection connection;
	public static String method = HttpConnection.GET;
	public static String body = "";
	public static String data = "";
	public static void open(String url)
	{
		Lib_proweb.method = HttpConnection.GET;
		Lib_proweb.body = "";
		Lib_proweb.data = "";
		try
		{
			Lib_proweb.connection = (HttpConnection) Connector.open(url);
		}
		catch (Exception e)
		{
			Lib_proweb.connection = null;
		}
	}
	public static void set_method(String name)
	{
		Lib_proweb.method = name;
	}
	public static void set_property(String key, String value)
	{
		try
		{
			Lib_proweb.connection.setRequestProperty(key, value);
		}
		catch (Exception e)
		{
		}
	}
	public static void set_body(String text)
	{
		Lib_proweb.body = text;
	}
	// Sends the request and reads the reply; returns the HTTP status, or -1 when none came.
	public static int request()
	{
		int status = -1;
		try
		{
			Lib_proweb.connection.setRequestMethod(Lib_proweb.method);
			if (Lib_proweb.body.length() > 0)
			{
				byte[] bytes = Lib_proweb.body.getBytes("UTF-8");
				Lib_proweb.connection.setRequestProperty("Content-Length", "" + bytes.length);
				OutputStream out = Lib_proweb.connection.openOutputStream();
				out.write(bytes);
				out.close();
			}
			status = Lib_proweb.connection.getResponseCode();
			InputStream in = Lib_proweb.connection.openInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			int b = in.read();
			while (b >= 0)
			{
				reply.write(b);
				b = in.read();
			}
			in.close();
			Lib_proweb.data = new String(reply.toByteArray(), "UTF-8");
		}
		catch (Exception e)
		{
		}
		return status;
	}
	public static String get_data()
	{
		return Lib_proweb.data;
	}
	public static void close()
	{
		try
		{
			Lib_proweb.connection.close();
		}
		catch (Exception e)
		{
		}
	}
}

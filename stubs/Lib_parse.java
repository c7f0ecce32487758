// Stand-in for the Pascal library Lib_parse: splits a line on a delimiter, then hands out its
// fields by number from 0.
import java.util.Vector;

public class Lib_parse
{
	public static Vector fields = new Vector();
	public static void line(String text, String delimiter)
	{
		Lib_parse.fields = new Vector();
		int start = 0;
		int end = text.indexOf(delimiter);
		while (end >= 0)
		{
			Lib_parse.fields.addElement(text.substring(start, end));
			start = end + delimiter.length();
			end = text.indexOf(delimiter, start);
		}
		Lib_parse.fields.addElement(text.substring(start));
	}
	// Field i, or an empty string past the end.
	public static String get(int i)
	{
		return i >= 0 && i < Lib_parse.fields.size() ? (String) Lib_parse.fields.elementAt(i) : "";
	}
}

// Stand-in for the Pascal compiler's string runtime class S.
public class S
{
	// The number in the string, and 0 for an empty or bad one (stored scores start empty).
	public static int parseInt(String text)
	{
		try
		{
			return Integer.parseInt(text.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}

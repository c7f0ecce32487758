// Stand-in for the Pascal library Lib_scodes: the platform name and the soft-key codes the
// device sends (-6 and -7 in MicroEmulator's default device).
public class Lib_scodes
{
	public static String get_platform()
	{
		String platform = System.getProperty("microedition.platform");
		return platform == null ? "" : platform;
	}
	public static int get_leftsoftkeycode()
	{
		return -6;
	}
	public static int get_rightsoftkeycode()
	{
		return -7;
	}
}

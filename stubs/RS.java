// Stand-in for the Pascal compiler's record store runtime class RS: record stores by name,
// each record a string in UTF-8. The overloads are the ones M.java calls.
import javax.microedition.rms.RecordStore;

public class RS
{
	// Opens the store, creating it when it is missing.
	public static RecordStore j(String name)
		throws Exception
	{
		return RecordStore.openRecordStore(name, true);
	}
	public static int j(RecordStore store)
		throws Exception
	{
		return store.getNumRecords();
	}
	public static String j(RecordStore store, int id)
		throws Exception
	{
		byte[] data = store.getRecord(id);
		return data == null ? "" : new String(data, "UTF-8");
	}
	// Adds the string as a new record and returns its id.
	public static int L(RecordStore store, String text)
		throws Exception
	{
		byte[] data = text.getBytes("UTF-8");
		return store.addRecord(data, 0, data.length);
	}
	public static void L(RecordStore store)
		throws Exception
	{
		store.closeRecordStore();
	}
	// Deletes the store; a store that is not there is nothing to delete.
	public static void L(String name)
	{
		try
		{
			RecordStore.deleteRecordStore(name);
		}
		catch (Exception e)
		{
		}
	}
}

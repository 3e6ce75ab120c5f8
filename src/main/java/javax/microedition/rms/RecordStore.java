package javax.microedition.rms;

import android.content.Context;

import java.io.File;

public class RecordStore {

	/**
	 * Where the record stores are kept: the application's private storage.
	 */
	private static File storeDir;

	public static void initRecordStore(Context context) {
		storeDir = context.getDir("rms", Context.MODE_PRIVATE);
	}
}

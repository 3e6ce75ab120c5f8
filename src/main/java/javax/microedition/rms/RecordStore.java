/*
 * Keeps each named record store as a list of byte arrays in memory, mirrored in one file under
 * storeDir that is rewritten whole after every addRecord and setRecord. openRecordStore shares one
 * instance per name among all its opens and counts them. closeRecordStore drops the instance from
 * openStores when the count reaches zero; that instance then refuses every call, and the next open
 * reads the file again. initRecordStore must run first to set storeDir.
 */
package javax.microedition.rms;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordStore {

	/**
	 * Where the record stores are kept: the application's private storage.
	 */
	private static File storeDir;

	/**
	 * The stores that are open, by name: opening an open store again gives the same one.
	 */
	private static HashMap<String, RecordStore> openStores = new HashMap<String, RecordStore>();

	public static void initRecordStore(Context context) {
		storeDir = context.getDir("rms", Context.MODE_PRIVATE);
	}

	private String name;
	private File file;
	/**
	 * Record n (ids start at 1) is element n - 1; records are never deleted, so ids are not reused.
	 */
	private ArrayList<byte[]> records = new ArrayList<byte[]>();
	/**
	 * Opens not yet closed; zero means closed, which checkOpen rejects.
	 */
	private int openCount;

	private RecordStore(String name, File file) {
		this.name = name;
		this.file = file;
	}

	public static synchronized RecordStore openRecordStore(String recordStoreName,
			boolean createIfNecessary) throws RecordStoreException, RecordStoreNotFoundException {
		RecordStore store = openStores.get(recordStoreName);
		if (store == null) {
			store = new RecordStore(recordStoreName, new File(storeDir, recordStoreName));
			// An existing file is always loaded, whatever createIfNecessary says. A new store
			// writes its file at once, holding only the count 0.
			if (store.file.exists()) {
				store.load();
			} else if (createIfNecessary) {
				store.save();
			} else {
				throw new RecordStoreNotFoundException(recordStoreName);
			}
			openStores.put(recordStoreName, store);
		}
		// Counted even when the store was already open, so two opens need two closes.
		store.openCount++;
		return store;
	}

	/**
	 * The store closes when every open of it has been closed.
	 */
	public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException {
		// Holds the class lock, the same one that openRecordStore takes, so a close and an open of
		// the same name can't interleave.
		synchronized (RecordStore.class) {
			checkOpen();
			if (--openCount == 0) {
				openStores.remove(name);
			}
		}
	}

	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException {
		checkOpen();
		records.add(copy(data, offset, numBytes));
		save();
		// The new record's id is the new size, so the first add on an empty store returns 1.
		return records.size();
	}

	public synchronized byte[] getRecord(int recordId) throws RecordStoreNotOpenException,
			InvalidRecordIDException, RecordStoreException {
		checkId(recordId);
		// A clone is returned, so changes the caller makes to it don't reach the store.
		return records.get(recordId - 1).clone();
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkId(recordId);
		records.set(recordId - 1, copy(newData, offset, numBytes));
		save();
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (openCount == 0) {
			throw new RecordStoreNotOpenException();
		}
	}

	private void checkId(int recordId) throws RecordStoreNotOpenException, InvalidRecordIDException {
		checkOpen();
		if (recordId < 1 || recordId > records.size()) {
			throw new InvalidRecordIDException();
		}
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		// A null data with zero length gives an empty record. Otherwise numBytes bytes from offset
		// are copied, and arraycopy throws if that range falls outside data.
		if (data != null || numBytes != 0) {
			System.arraycopy(data, offset, record, 0, numBytes);
		}
		return record;
	}

	/**
	 * The file holds the number of records, then each record as its length and its bytes.
	 */
	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new BufferedInputStream(
					new FileInputStream(file)));
			try {
				// Ints are big-endian, as DataInputStream reads them, so one 3-byte record takes 4
				// + 4 + 3 = 11 bytes. A file cut short makes readInt or readFully throw, and that
				// is reported as RecordStoreException.
				for (int n = in.readInt(); n > 0; n--) {
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					records.add(record);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	private void save() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(file)));
			try {
				// FileOutputStream truncates the file, so the whole store is written afresh each
				// time.
				out.writeInt(records.size());
				for (byte[] record : records) {
					out.writeInt(record.length);
					out.write(record);
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}

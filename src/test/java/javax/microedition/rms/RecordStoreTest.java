/*
 * Exercises RecordStore once the activity has started. A missing store without create fails to
 * open, and record ids count from 1. getRecord returns a copy, and ids 0 and past the last are
 * refused. Opens of one name share a single instance, which closes only after as many closes as
 * opens. A store reopened after that is a new instance that reads the saved records back.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Record stores as the activity brings them up (JavaApplicationManager.initRMS).
 */
@RunWith(AppTestRunner.class)
public class RecordStoreTest {

	@Test
	public void idsStartAtOneAndBadIdsAndStoresAreRefused() throws Exception {
		Steps steps = Steps.start();
		try {
			RecordStore.openRecordStore("none", false);
			fail();
		} catch (RecordStoreNotFoundException e) {
		}
		RecordStore store = RecordStore.openRecordStore("ids", true);
		assertEquals(0, store.getNumRecords());
		// Offset 1 and length 2 of {1, 2, 3} store {2, 3} as record 1. addRecord returns the new
		// id.
		assertEquals(1, store.addRecord(new byte[] { 1, 2, 3 }, 1, 2));
		assertEquals(2, store.addRecord(new byte[] { 4 }, 0, 1));
		assertEquals(2, store.getNumRecords());
		assertArrayEquals(new byte[] { 2, 3 }, store.getRecord(1));
		// Writing into the returned array leaves the stored record at {2, 3}, so getRecord hands
		// out a copy.
		store.getRecord(1)[0] = 9;
		assertArrayEquals(new byte[] { 2, 3 }, store.getRecord(1));
		// 0 is below the first id and 3 is one past the last of the two records, so both are
		// invalid for reading and for writing.
		for (int id : new int[] { 0, 3 }) {
			try {
				store.getRecord(id);
				fail();
			} catch (InvalidRecordIDException e) {
			}
			try {
				store.setRecord(id, new byte[1], 0, 1);
				fail();
			} catch (InvalidRecordIDException e) {
			}
		}

		// An open store is shared, and stays open until each open of it is closed.
		assertSame(store, RecordStore.openRecordStore("ids", false));
		// This close matches the second open, so the store stays open and still counts two
		// records.
		store.closeRecordStore();
		assertEquals(2, store.getNumRecords());
		// This close matches the first open, so every later call on this instance throws
		// RecordStoreNotOpenException.
		store.closeRecordStore();
		try {
			store.getNumRecords();
			fail();
		} catch (RecordStoreNotOpenException e) {
		}
		// Once closed, the store is read back from storage by a new instance.
		RecordStore reopened = RecordStore.openRecordStore("ids", false);
		assertNotSame(store, reopened);
		assertArrayEquals(new byte[] { 4 }, reopened.getRecord(2));
		reopened.closeRecordStore();
		steps.play("back");
	}
}

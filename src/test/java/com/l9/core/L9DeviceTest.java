/*
 * Checks that L9Device.saveRmsData and loadRmsData keep the last blob saved under a store name
 * when the activity is closed with back and started again. A store never written loads as null,
 * and a second save replaces the first rather than adding to it.
 */
package com.l9.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The game's save path: a blob in record 1 of a record store.
 */
@RunWith(AppTestRunner.class)
public class L9DeviceTest {

	@Test
	public void savedDataIsLoadedBackAfterTheActivityIsRecreated() throws Exception {
		Steps steps = Steps.start();
		// A store that was never saved loads as nothing.
		assertNull(L9Device.loadRmsData("lsjoption"));
		assertTrue(L9Device.saveRmsData("first".getBytes(), "lsjoption"));
		assertTrue(L9Device.saveRmsData("second".getBytes(), "lsjoption"));
		steps.play("back");

		steps = Steps.start();
		assertArrayEquals("second".getBytes(), L9Device.loadRmsData("lsjoption"));
		steps.play("back");
	}
}

/*
 * Subclasses BriviroActivity and declares three private string constants and nothing else.
 */
package com.android.sdol.lenovo;

import org.briviro.core.BriviroActivity;

public class TestShuShan extends BriviroActivity {
	private static final String PREF_NAME = "datacatche";
	private static final String DEFAULT_ACCOUNT_NAME = "default_account";
	/** LENOVO调试的TAG */
	private static final String TAG = "LENOVO_sdol";

}

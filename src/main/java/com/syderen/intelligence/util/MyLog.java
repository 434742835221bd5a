package com.syderen.intelligence.util;

import android.util.Log;

/**
 * Log output under one tag, written only while BuildingConfig.DEBUG is on.
 */
public class MyLog {
	private static final String TAG = "intelligence";

	public static void i(String msg) {
		if (BuildingConfig.DEBUG) {
			Log.i(TAG, msg);
		}
	}

	public static void e(String msg) {
		if (BuildingConfig.DEBUG) {
			Log.e(TAG, msg);
		}
	}
}

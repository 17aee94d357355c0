/*
 * Reads and writes strings and ints in one private preferences file shared by all three methods;
 * writes use apply, so they are saved in the background rather than before the call returns.
 */
package com.quasavex.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

	public static void putString(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences("CDSDK_Settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	public static String getString(Context context, String key, String defVal) {
		SharedPreferences preferences = context.getSharedPreferences("CDSDK_Settings",
				Context.MODE_PRIVATE);
		return preferences.getString(key, defVal);
	}

	/**
	 * Takes the value before the key, the reverse of putString.
	 */
	public static void putInt(Context context, int value, String key) {
		SharedPreferences preferences = context.getSharedPreferences("CDSDK_Settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}
}

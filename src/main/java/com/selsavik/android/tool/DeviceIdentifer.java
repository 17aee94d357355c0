/*
 * Declares an empty class and suppresses lint's DefaultLocale check on it.
 */
package com.selsavik.android.tool;

import android.annotation.SuppressLint;

@SuppressLint("DefaultLocale")
public class DeviceIdentifer {
}

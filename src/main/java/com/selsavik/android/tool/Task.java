/*
 * Declares an abstract AsyncTask whose params, progress and result types are Void, with no
 * members.
 */
package com.selsavik.android.tool;

import android.os.AsyncTask;

public abstract class Task extends AsyncTask<Void, Void, Void> {
}

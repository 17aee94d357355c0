/*
 * Base content provider that exists only to run startup code. When the system creates the
 * provider, onCreate hands the application context to the subclass's initialize. Every data
 * operation throws IllegalStateException.
 */
package de.ralmetra.app.android.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

abstract class InitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // A null context throws. A null application context instead returns false and skips
        // initialize.
        val context = context ?: error("Context cannot be null")
        val appContext = context.applicationContext ?: return false

        initialize(appContext)
        return true
    }

    abstract fun initialize(context: Context)

    // Unused methods below.

    override fun insert(uri: Uri, values: ContentValues?) = "Not allowed".let(::error)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
        "Not allowed".let(::error)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) =
        "Not allowed".let(::error)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = "Not allowed".let(::error)

    override fun getType(uri: Uri) = "Not allowed".let(::error)
}

// Stand-in for the Airship SDK's start (see Airship.kt): the content provider that the SDK's own
// manifest entry adds, created at the app's start; it takes off with the autopilot that the app's
// manifest names (meta-data com.urbanairship.autopilot).
package com.urbanairship

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri

class AutopilotProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val app = context!!.applicationContext as Application
        val autopilot = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.urbanairship.autopilot") ?: return true
        (Class.forName(autopilot).getDeclaredConstructor().newInstance() as Autopilot).takeOff(app)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}

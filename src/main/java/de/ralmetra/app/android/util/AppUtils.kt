package de.ralmetra.app.android.util

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat

/**
 * Name and version of the app and of the platform it runs on, as sent in request headers and
 * shown in the older screens.
 */
class AppUtils(private val context: Context) {

    private val packageInfo: PackageInfo
        get() = context.packageManager.getPackageInfo(context.packageName, 0)

    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    val appVersion: String
        get() = packageInfo.versionName ?: ""

    val buildNumber: Long
        get() = PackageInfoCompat.getLongVersionCode(packageInfo)

    val platform: String
        get() = PLATFORM

    val platformVersion: String
        get() = Build.VERSION.RELEASE

    val osVersion: String
        get() = "$PLATFORM ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    private companion object {
        const val PLATFORM = "Android"
    }
}

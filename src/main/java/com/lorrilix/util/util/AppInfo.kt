/*
 * Collects the app's version name, version code and OS release into an AppInfo, logging errors and
 * falling back to empty strings when the package lookup fails.
 */
package com.lorrilix.util.util

import android.content.Context
import android.os.Build
import timber.log.Timber

data class AppInfo(val appVersion: String, val buildNumber: String, val osVersion: String) {
    /**
     * Fixed for every instance and declared in the class body, so it is left out of equals,
     * hashCode, copy and toString.
     */
    val platform : String = "Android"
    companion object {
        @JvmStatic
        fun get(context: Context): AppInfo {
            var appVersion = ""
            var buildNumber = ""

            try {
                context.packageManager.getPackageInfo(context.packageName, 0).apply {
                    appVersion = versionName ?: ""
                    try {
                        buildNumber = versionCode.toString()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            return AppInfo(
                appVersion = appVersion,
                buildNumber = buildNumber,
                osVersion = android.os.Build.VERSION.RELEASE
            )
        }
    }
}

/*
 * Reads the app's own ApplicationInfo with its metaData loaded, picking the PackageManager call
 * that suits the running Android version.
 */
package de.melvafen.melvafen_android_sdk.base.extensions.applicationInfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

@Suppress("DEPRECATION")
internal fun Context.getDeprecatedApplicationInfo() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        /**
         * From API 33, flags are passed as ApplicationInfoFlags because the older int overload is
         * deprecated there.
         */
        packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
    else
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)

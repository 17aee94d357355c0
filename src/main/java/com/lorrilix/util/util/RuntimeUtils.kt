/*
 * Reports build and runtime facts: the version code and name from the PackageManager entry for the
 * app's own package, a formatted version label, and whether the device looks like an emulator.
 * Each version lookup catches exceptions and returns an empty string instead of throwing.
 */
package com.lorrilix.util.util

import com.lorrilix.util.R
import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import java.io.File
import java.text.SimpleDateFormat

class RuntimeUtils {
    companion object {
        @JvmStatic
        val isDebugBuild: Boolean
            get() {
                // Fixed to false, so versionString takes its release branch on every call.
                return false
            }

        @JvmStatic
        fun versionCodeString(context: Context): String {
            var versionCodeString = ""
            try {
                // PackageInfoCompat gives the long version code on every API level; any failure
                // leaves the empty string.
                versionCodeString = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toString()
            } catch (e: Exception) {
                // ignore
            }

            return versionCodeString
        }

        @JvmStatic
        fun versionNameString(context: Context): String {
            var versionNameString: String
            try {
                // A null versionName makes the !! throw, which the catch also turns into an empty
                // string.
                versionNameString = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
            } catch (e: Exception) {
                versionNameString = ""
            }

            return versionNameString
        }

        @JvmStatic
        fun versionString(context: Context): String {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionName = packageInfo.versionName
                val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toString()

                val packageApplicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
                val absoluteSourcePath = packageApplicationInfo.sourceDir

                // The date is the last-modified time of the installed APK at sourceDir, formatted
                // as day.month.year.
                val lastModified = File(absoluteSourcePath).lastModified()

                val pattern = "dd.MM.yyyy"
                val simpleDateFormat = SimpleDateFormat(pattern)
                val date = simpleDateFormat.format(lastModified)

                // The debug label fills dev_version_prefix with name, code and date; the release
                // label fills version_prefix with the name alone.
                return if (isDebugBuild) {
                    context.getString(R.string.dev_version_prefix, versionName, versionCode, date)
                } else {
                    context.getString(R.string.version_prefix, versionName)
                }
            } catch (e: Exception) {
                return ""
            }
        }

        @JvmStatic
        val isEmulator: Boolean
            get() = (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
                    || Build.PRODUCT.contains("sdk_gphone64_arm64")
    }
}

/*
 * Launches external activities for a URL, the app's own store page and a map location, checking
 * resolveActivity first each time so nothing is started when no handler exists. Only the generic
 * URL case shows a toast on failure; the store and map cases silently do nothing.
 */
package com.lorrilix.util.util

import com.lorrilix.util.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.util.Locale

class BrowseUriUtils {
    companion object {
        @JvmStatic
        fun openUrlInWebBrowser(activity: Activity, uriString: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                Toast.makeText(
                    activity,
                    R.string.no_web_browser_found,
                    Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun openUrlInAppStore(activity: Activity) {
            val appPackageName = activity.packageName
            var intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Prefers the store app's market scheme; if nothing handles it, this falls back to the
            // store's web page in a browser.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun openUrlInGMaps(
            activity: Activity,
            city: String?,
            street: String?,
            latitude: Double?,
            longitude: Double?
        ) {
            val label = activity.getString(R.string.global_address_description, street, city)
            // The label and the geo URI template both come from string resources; the label is
            // URI-encoded before substitution, and Locale.ENGLISH keeps decimal points in the
            // coordinates whatever the device locale is.
            val geo = String.format(Locale.ENGLISH, activity.getString(R.string.sc_gmaps_params), latitude, longitude, Uri.encode(label))
            val uri: Uri = Uri.parse(geo)

            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            // Restricted to the Google Maps package, so devices without it get no fallback.
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(mapIntent)
            }
        }
    }
}

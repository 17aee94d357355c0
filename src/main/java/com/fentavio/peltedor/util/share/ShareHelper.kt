/*
 * Builds and launches share intents for text and images. TextShare sends plain text either through
 * the system chooser or straight to one package. ImageShare can stamp the scaled app icon onto the
 * bitmap with composeBitmap, saves the result to MediaStore, and shares its URI through the
 * chooser or through a story intent aimed at a fixed package. Both chooser paths attach a
 * PendingIntent broadcast to this app's own package, and the system notifies its IntentSender with
 * the target the user picks.
 */
package com.fentavio.peltedor.util.share

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.getActivity

internal class ShareHelper(private val context: Context) {

    /**
     * A plain-text send intent addressed to one app package.
     */
    private fun getIntentForPackage(packageName: String): Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        setPackage(packageName)
    }

    /**
     * Scales the app icon to the size it is drawn at on a shared image.
     */
    private fun scaleIcon(icon: Bitmap): Bitmap {
        // ICON_SIZE_DP is converted to pixels and the icon is forced square with filtering, so a
        // non-square icon gets stretched.
        val size = ScreenUtils.dpToPxRounded(ICON_SIZE_DP)
        return Bitmap.createScaledBitmap(icon, size, size, true)
    }

    /**
     * A copy of [bitmap] with [icon] drawn in its bottom end corner; [bitmap] itself when there
     * is no icon.
     */
    private fun composeBitmap(bitmap: Bitmap, icon: Bitmap?): Bitmap {
        if (icon == null) return bitmap
        // The copy leaves the caller's bitmap unchanged and gives the canvas a mutable ARGB_8888
        // target even when the source is immutable.
        val composed = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val margin = ScreenUtils.dpToPxRounded(ICON_MARGIN_DP).toFloat()
        // The icon's top-left corner is placed so its bottom and end edges sit margin pixels in.
        // For example, a 1080x1080 image with a 144 px icon and a 48 px margin gives x = y = 1080
        // - 144 - 48 = 888.
        Canvas(composed).drawBitmap(
            icon,
            composed.width - icon.width - margin,
            composed.height - icon.height - margin,
            null
        )
        return composed
    }

    @SuppressLint("InlinedApi")
    inner class TextShare(private val text: String) {
        private fun createChooserIntent(chooserName: String): Intent {
            val receiver = Intent().apply {
                setPackage(context.packageName)
                action = Intent.ACTION_SEND
            }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The chooser name doubles as the request code, so it must parse as an Int or toInt
            // throws NumberFormatException. FLAG_UPDATE_CURRENT makes repeated shares with the
            // same number update one PendingIntent instead of creating another.
            val pi = PendingIntent.getBroadcast(context, chooserName.toInt(), receiver, flags)
            val send = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }

            // A null title shows the system default; the IntentSender is fired with the component
            // the user picks.
            val chooser: Intent = Intent.createChooser(send, null, pi.intentSender)
            return chooser
        }

        fun shareViaChooser(title: String) {
            val chooser: Intent = createChooserIntent(title)
            context.startActivity(
                chooser,
                null
            )
        }

        fun shareToApp(packagePackage: String) {
            // setPackage limits the intent to that package, so startActivity throws
            // ActivityNotFoundException if that package is not installed.
            val send: Intent = getIntentForPackage(packagePackage)
            send.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(
                send,
                null
            )
        }
    }

    @SuppressLint("InlinedApi")
    inner class ImageShare(private val bitmap: Bitmap) {

        private fun createIntentWithStreamUri(imageTitle: String, icon: Bitmap?): Intent {
            // Each call inserts a new image into the shared media store, named from the current
            // time in milliseconds, and returns its content URI as a string.
            val path: String = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                composeBitmap(bitmap, icon),
                "IMG_" + System.currentTimeMillis(),
                null
            )
            val uri: Uri = Uri.parse(path)
            val receiver = Intent().apply {
                setPackage(context.packageName)
                action = Intent.ACTION_SEND
            }
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // The same request-code rule as in TextShare applies here: imageTitle must be a
            // numeric string.
            val pi = PendingIntent.getBroadcast(context, imageTitle.toInt(), receiver, flags)
            val send = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
            }
            val chooser: Intent = Intent.createChooser(send, null, pi.intentSender)

            return chooser
        }

        fun shareToChooser(chooserName: String, withAppIcon: Boolean = true) {
            val send: Intent? = createIntentWithStreamUri(
                chooserName,
                if (withAppIcon) scaleIcon(context.packageManager.getApplicationIcon(context.packageName).toBitmap()) else null
            )
            context.startActivity(send, null)
        }

        fun shareToInstagram(packageName: String, withAppIcon: Boolean = true) {
            val path: String = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                composeBitmap(
                    bitmap,
                    if (withAppIcon) scaleIcon(context.packageManager.getApplicationIcon(context.packageName).toBitmap()) else null
                ),
                "IMG_" + System.currentTimeMillis(),
                null
            )
            val storageUri: Uri = Uri.parse(path)
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            // The read-URI flag, together with the explicit grantUriPermission below, gives the
            // fixed receiving package read access to the saved image.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                storageUri,
                "image/jpeg"
            )
            intent.putExtra("source_application", packageName)
            // Both the grant and the launch are skipped when getActivity returns null, which
            // leaves only the saved image.
            val contextActivity = getActivity(context)
            contextActivity?.grantUriPermission(
                "com.instagram.android",
                storageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            contextActivity?.startActivity(intent)
        }

        /** Hands the image to Facebook stories, as the app with the Facebook [appId]. */
        fun shareToFacebookStories(appId: String, withAppIcon: Boolean = true) {
            val path: String = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                composeBitmap(
                    bitmap,
                    if (withAppIcon) scaleIcon(context.packageManager.getApplicationIcon(context.packageName).toBitmap()) else null
                ),
                "IMG_" + System.currentTimeMillis(),
                null
            )
            val intent = Intent("com.facebook.stories.ADD_TO_STORY")
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(Uri.parse(path), "image/jpeg")
            // The appId argument travels in the extra this story intent expects; packageName plays
            // the same role in shareToInstagram.
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", appId)
            val contextActivity = getActivity(context)
            contextActivity?.grantUriPermission(
                "com.facebook.katana",
                Uri.parse(path),
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            contextActivity?.startActivity(intent)
        }
    }

    private companion object {
        const val ICON_SIZE_DP = 48
        const val ICON_MARGIN_DP = 16
    }
}

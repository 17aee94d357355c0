package de.ralmetra.app.android.ui.shared

import android.view.View
import android.widget.ImageView

/**
 * A base [ImageLoader] implementation.
 */
abstract class BaseImageLoader(
    val urlProvider: ImageLoader.UrlProvider
) : ImageLoader {
    /**
     * Final so subclasses only supply [internalInto]. A null or empty URL is reported through
     * [callback], and the ImageView is made visible after loading is requested.
     */
    final override fun loadInto(
        imageView: ImageView,
        callback: (Any?) -> Unit
    ) {
        val url = urlProvider.url.value
        if (url.isNullOrEmpty()) {
            callback(IllegalArgumentException("URL is null or empty"))
        }
        internalInto(imageView, callback)
        imageView.visibility = View.VISIBLE
    }

    /**
     * For internal use only. Use the public [loadInto] instead.
     *
     * @see [loadInto]
     */
    abstract fun internalInto(
        imageView: ImageView,
        callback: (Any?) -> Unit
    )
}

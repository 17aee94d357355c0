/*
 * Loads the provider's formatted URL into an ImageView with Glide and reports failures to the
 * caller.
 */
package de.ralmetra.app.android.ui.shared

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageLoader(
    urlProvider: ImageLoader.UrlProvider
) : BaseImageLoader(urlProvider) {

    /**
     * Placeholders are ignored: the argument is dropped and the same loader is returned.
     */
    override fun withPlaceholder(placeholder: Int?): ImageLoader {
        return this
    }

    override fun internalInto(imageView: ImageView, callback: (Any?) -> Unit) {
        val context = imageView.context
        Glide.with(context)
            .load(urlProvider.url.value)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The failure's exception, which may be null, is the only value callback ever
                    // receives.
                    callback(e)
                    // Returning false lets Glide go on with its normal failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Success does not call callback; returning false lets Glide set the drawable
                    // on the view itself.
                    return false
                }
            })
            .into(imageView)
    }

}

/*
 * Defines image loading behind a lazy Builder. create formats nothing yet, and the real loader is
 * made only when the Builder is first asked to load or to take a placeholder.
 */
package de.ralmetra.app.android.ui.shared

import android.widget.ImageView
import androidx.annotation.DrawableRes

sealed interface ImageLoader {

    fun withPlaceholder(@DrawableRes placeholder: Int?): ImageLoader
    fun loadInto(imageView: ImageView, onImageLoaded: (Any?) -> Unit)

    /**
     * load reaches loadInto with an empty callback by way of loadPlaceholder.
     */
    fun load(imageView: ImageView) {
        loadPlaceholder(imageView)
    }

    fun loadPlaceholder(imageView: ImageView) {
        loadInto(imageView, { })
    }

    /**
     * The template is formatted with width, then height, on the first read of url; for example
     * "%dx%d" with 300 and 200 gives "300x200".
     */
    class UrlProvider(template: String, width: Int, height: Int) {
        val url = lazy {
            template.format(width, height)
        }
    }

    class Builder(val urlProvider: UrlProvider) : ImageLoader {

        override fun withPlaceholder(placeholder: Int?): ImageLoader {
            return loader.value.withPlaceholder(placeholder)
        }

        override fun loadInto(imageView: ImageView, onImageLoaded: (Any?) -> Unit) {
            loader.value.loadInto(imageView, onImageLoaded)
        }

        /**
         * Created on first use, so no loader exists until an image is requested. GIFs load
         * through Glide, everything else through Picasso.
         */
        private val loader = lazy<ImageLoader> {
            ImageLoaderProvider(this).invoke() as ImageLoader
        }
    }

    companion object {
        /**
         * The argument order here differs from UrlProvider's.
         */
        fun create(width: Int, height: Int, template: String): Builder {
            val urlProvider = UrlProvider(template, width, height)
            return Builder(urlProvider)
        }
    }
}

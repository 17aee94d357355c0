package de.ralmetra.app.android.ui.shared

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import de.ralmetra.app.android.R

private class PicassoImageLoader(urlProvider: ImageLoader.UrlProvider) : BaseImageLoader(urlProvider) {

    /**
     * Built from the url provider on each access, so every load starts from a fresh request.
     */
    private val requestCreator: RequestCreator
        get() = createPicassoRequest(urlProvider)
    /**
     * Defaults to a built-in placeholder; passing null removes it.
     */
    private var placeholderResId: Int? = R.drawable.image_loader_default_placeholder

    override fun withPlaceholder(placeholderResId: Int?): ImageLoader {
        this.placeholderResId = placeholderResId
        return this
    }

    override fun internalInto(imageView: ImageView, onFailure: (Any?) -> Unit) {
        // The placeholder is applied only when non-null; success needs nothing, and failures go to
        // onFailure.
        val request = requestCreator.apply { placeholderResId?.let { placeholder(it) } }
        request.into(
            imageView,
            object : Callback {
                override fun onSuccess() {
                    // Nothing to do here
                }

                override fun onError(e: Exception) {
                    onFailure(e)
                }
            }
        )
    }
}

/**
 * A Picasso request for the url the provider formats; built when called, not loaded yet. Callers pass an
 * empty url for a missing image: that is no request, so the placeholder shows.
 */
fun createPicassoRequest(urlProvider: ImageLoader.UrlProvider): RequestCreator =
    Picasso.get().load(urlProvider.url.value.ifEmpty { null })

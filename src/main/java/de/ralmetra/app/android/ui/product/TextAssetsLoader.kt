package de.ralmetra.app.android.ui.product

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.app.browser.RsmUriHandler

/**
 * Builds the view of a product text's assets below its content (ProductActionFunction 0 picks the
 * loader from the text's type and tag). A tap on an asset goes to onAssetClicked, which tracks
 * seal taps (ProductDetailsActionFunction 4).
 */
sealed class TextAssetsLoader {

    abstract fun load(
        context: Context,
        assets: List<ProductDetailsModel.TextModel.Asset>,
        onAssetClicked: (ProductDetailsModel.TextModel.Asset) -> Any?,
    ): View

    /** The energy efficiency label images of an EEG text, one below the other. */
    class EegAssetsLoader(private val imageLoader: ImageLoaderWithCoil) : TextAssetsLoader() {
        override fun load(
            context: Context,
            assets: List<ProductDetailsModel.TextModel.Asset>,
            onAssetClicked: (ProductDetailsModel.TextModel.Asset) -> Any?,
        ): View = images(context, assets, imageLoader, LinearLayout.VERTICAL, onAssetClicked)
    }

    /** The seal images of a text, side by side. */
    class SealAssetsLoader(private val imageLoader: ImageLoaderWithCoil) : TextAssetsLoader() {
        override fun load(
            context: Context,
            assets: List<ProductDetailsModel.TextModel.Asset>,
            onAssetClicked: (ProductDetailsModel.TextModel.Asset) -> Any?,
        ): View = images(context, assets, imageLoader, LinearLayout.HORIZONTAL, onAssetClicked)
    }

    /**
     * The documents of a download text, one line each (the asset's alt text, else the text's
     * title); a tap opens the document.
     */
    class DownloadableAssetsLoader(
        private val title: String,
        @Suppress("unused") private val tag: Product.Text.Tag?,
    ) : TextAssetsLoader() {
        override fun load(
            context: Context,
            assets: List<ProductDetailsModel.TextModel.Asset>,
            onAssetClicked: (ProductDetailsModel.TextModel.Asset) -> Any?,
        ): View = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            assets.forEach { asset ->
                addView(TextView(context).apply {
                    text = asset.altText ?: title
                    setThrottledClickListener {
                        onAssetClicked(asset)
                        RsmUriHandler(context).openUri(asset.url)
                    }
                })
            }
        }
    }

    protected fun images(
        context: Context,
        assets: List<ProductDetailsModel.TextModel.Asset>,
        imageLoader: ImageLoaderWithCoil,
        orientation: Int,
        onAssetClicked: (ProductDetailsModel.TextModel.Asset) -> Any?,
    ): View = LinearLayout(context).apply {
        this.orientation = orientation
        assets.forEach { asset ->
            addView(ImageView(context).apply {
                contentDescription = asset.altText
                adjustViewBounds = true
                imageLoader.builderForUrl(asset.url).into(this)
                setThrottledClickListener { onAssetClicked(asset) }
            })
        }
    }
}

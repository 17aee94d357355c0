package de.ralmetra.app.android.ui.product

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.RenderHtmlWebViewClient
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking

class ProductDetailsTextsView(
    internal val container: ViewGroup,
    internal val scrollView: NestedScrollView,
    internal val callback: (HideDefaultError) -> Unit,
    internal val tracking: Tracking,
    private val timeProvider: TimeProvider,
    internal val imageLoader: ImageLoaderWithCoil,
) {

    internal var itemsById: Map<String, View?> = emptyMap()
    private var pendingLoads: Map<View?, Int> = emptyMap()
    internal val visibleItems: MutableSet<Int> = mutableSetOf()
    internal val loadedImages: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Lets the caller react once the WebView reports that a page has finished.
     */
    class ContentWebViewClient(private val onFinished: () -> Unit) : RenderHtmlWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The base class handles the finished page before onFinished runs.
            super.onPageFinished(view, url)
            onFinished()
        }
    }

    companion object {
    }
}

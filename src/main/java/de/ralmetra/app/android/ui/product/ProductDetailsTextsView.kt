package de.ralmetra.app.android.ui.product

import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.android.htmlcomponents.compose.compat.HtmlCompatView
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.widget.NestedScrollView

import de.ralmetra.app.android.databinding.ProductTextContentViewBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.AccordionView
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.view.RenderHtmlWebViewClient
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking

class ProductDetailsTextsView(
    internal val container: ViewGroup,
    internal val scrollView: NestedScrollView,
    internal val callback: (textId: String) -> Unit,
    internal val tracking: Tracking,
    internal val timeProvider: TimeProvider,
    internal val imageLoader: ImageLoaderWithCoil,
) {

    /**
     * Scrolls waiting for a text (by id) whose content is not shown yet; rendering the text runs
     * and drops its entry.
     */
    var itemsById: MutableMap<String, () -> Unit> = mutableMapOf()
    private var pendingLoads: Map<View?, Int> = emptyMap()
    /** Ids of the texts whose content is shown. */
    val visibleItems: MutableSet<String> = mutableSetOf()
    internal val loadedImages: MutableMap<String, Boolean> = mutableMapOf()

    /** The accordions of the shown texts, by text id and by the first text of each tag. */
    internal var accordionsById: Map<String, AccordionView> = emptyMap()
    internal var accordionsByTag: Map<Product.Text.Tag, AccordionView> = emptyMap()

    /**
     * A text's content in the app theme, 16 dp above the assets; web content reports through its
     * client (ProductDetailsTextsLambda 0) once loaded. Compiled form: ProductDetailsComposeLambda 0/1.
     */
    @Composable
    fun ProductDetailsTextView(content: HtmlCompat, textId: String) {
        RsmTheme(timeProvider) {
            val onLinkClick = remember(this, textId) { ProductDetailsTextsLambda(this, textId, 0) }
            HtmlCompatView(content, { onLinkClick.invoke() }, Modifier.padding(bottom = 16.dp))
        }
    }

    /** A tap on a text's title toggles it through the view model. */
    fun onTextClicked(textId: String) = callback(textId)

    /** Renders a text's content and its assets into the accordion's content binding. */
    fun renderText(binding: ProductTextContentViewBinding, text: ProductDetailsModel.TextModel, textId: String) =
        ProductActionFunction(text, this, textId, 0).invoke(binding)

    /** Applies an expansion change of the view model, animated, and consumes its event. */
    fun updateTextState(model: ProductDetailsModel.UpdateTextStateModel?, consumeEvent: () -> Unit) {
        if (model == null) {
            consumeEvent()
        } else {
            updateTextExpansionState(model.textId, model.isExpanded, true, consumeEvent)
        }
    }

    fun updateTextExpansionState(textId: String, isExpanded: Boolean, animate: Boolean, consumeEvent: () -> Unit) {
        accordionsById[textId]?.setExpanded(isExpanded, animate, null)
        consumeEvent()
    }

    /** Scrolls the page to the text's accordion, smoothly when the scroll is animated. */
    fun scrollToText(textId: String, scrollPosition: ProductDetailsModel.ScrollPositionModel) {
        val accordionRoot = accordionsById[textId]?.binding?.root ?: return
        val top = accordionRoot.top + container.top
        if (scrollPosition.isAnimated) scrollView.smoothScrollTo(0, top) else scrollView.scrollTo(0, top)
    }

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

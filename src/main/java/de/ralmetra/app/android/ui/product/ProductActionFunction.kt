/*
 * Provides a single callback whose behaviour depends on `branch`: 0 fills one product text row,
 * and every other value handles an add-to-cart tap in a product list. The three constructor values
 * are cast to different types in each branch, and so is the invoke argument: a
 * ProductTextContentViewBinding for branch 0, otherwise an Int. A caller that pairs a branch with
 * the wrong objects gets a ClassCastException. Branch 0 records the text key in the texts view's
 * visibleItems and can fire a pending itemsById callback. The other branch tracks the tap first
 * and then hands it to the adapter.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.ralmetra.android.htmlcomponents.compat.HtmlCompat
import de.ralmetra.app.android.databinding.ProductTextContentViewBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.tracking.models.CartModificationTrackable
import java.util.Locale

class ProductActionFunction(
    val payload: Any?,
    val owner: Any?,
    val extra: Any?,
    val branch: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val model = payload as ProductDetailsModel.TextModel
                val view = owner as ProductDetailsTextsView
                val visibleItems = view.visibleItems
                val key = extra as String
                val binding = p1 as ProductTextContentViewBinding
                val composeView = binding.composeView
                // Ties disposal of the composition to the destruction of the view tree's lifecycle
                // instead of to window detachment.
                composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val content = model.content
                // Emptiness is checked per content kind: component bodies by their content
                // collection, plain and web content by string length. This `when` is an expression
                // with no else branch, so it must cover every HtmlCompat subtype.
                val isEmpty = when (content) {
                    is HtmlCompat.Components -> content.body.content.isEmpty()
                    is HtmlCompat.Plain -> content.text.length == 0
                    is HtmlCompat.WebView -> content.html.length == 0
                }
                if (isEmpty) {
                    // Empty text counts as visible at once and nothing is composed, but unlike the
                    // non-empty path no pending itemsById callback is run.
                    visibleItems.add(key)
                } else {
                    composeView.setContent {
                        view.ProductDetailsTextView(
                            content,
                            key,
                        )
                    }
                    // Web content reports itself once loaded; everything else is ready right away
                    if (content !is HtmlCompat.WebView) {
                        visibleItems.add(key)
                        // `remove` returns null when no callback waits on this key, so the safe
                        // call skips it. Otherwise the callback runs once and is dropped.
                        view.itemsById.remove(key)?.invoke()
                    }
                }
                val imageLoader = view.imageLoader
                val inferredAssetsLoader = model.tag
                // TEXT items use the EEG loader only when tagged EEG and the seal loader for every
                // other tag. DOWNLOAD items get a loader built from the title and tag.
                val assetsLoader: TextAssetsLoader = when (model.type) {
                    Product.Text.Type.TEXT -> when (inferredAssetsLoader) {
                        Product.Text.Tag.EEG -> TextAssetsLoader.EegAssetsLoader(imageLoader)
                        else -> TextAssetsLoader.SealAssetsLoader(imageLoader)
                    }

                    Product.Text.Type.DOWNLOAD -> TextAssetsLoader.DownloadableAssetsLoader(
                        model.title,
                        inferredAssetsLoader,
                    )
                }
                val assets = model.assets
                val container = binding.assetContainer
                // Built before the emptiness check, but only handed to the loader when there are
                // assets.
                val onAssetClicked = ProductDetailsActionFunction(4, assetsLoader, view)
                if (assets.isEmpty()) {
                    container.isGone = true
                } else {
                    // Clears asset views from an earlier bind of this binding so that the new
                    // asset view does not stack on top of them.
                    container.removeAllViews()
                    container.isVisible = true
                    container.addView(assetsLoader.load(container.context, assets, onAssetClicked))
                }
                return
            }

            else -> {
                // Any branch other than 0 lands here, so values such as 1 or 7 all act as
                // add-to-cart.
                val model = payload as ProductUiModel
                val adapter = owner as ProductsAdapter
                val tracking = adapter.productTrackingBehavior
                val binding = extra as AddToCartView
                // The invoke argument serves twice: as the tracked quantity and as the position
                // passed to onAddToCartClick.
                val position = p1 as Int

                // With no tracking behavior the event is skipped. The token travels inside the
                // cart trackable (the feature's behavior has no separate tokenized event).
                if (tracking != null) {
                    val price = model.priceModel
                    val eanCode = model.ean
                    // When dan is null, null is tracked instead of a value.
                    val danCode = model.dan?.value
                    val productTitle = model.name
                    val brand = model.brand
                    val token = model.trackingToken
                    // Only an exact "Neu" entry in the disruptors sets the new flag.
                    val isNewProduct = model.disruptors.contains("Neu")
                    // FILIALE is reported as "store", and UNKNOWN as null rather than a string.
                    val salesChannel = when (model.salesChannel) {
                        Product.SalesChannel.ONLINE -> "online"
                        Product.SalesChannel.FILIALE -> "store"
                        Product.SalesChannel.BOTH -> "both"
                        Product.SalesChannel.NONE -> "none"
                        Product.SalesChannel.UNKNOWN -> null
                    }

                    // Only a Shown price yields values. Any other price model, or a Shown with
                    // null priceAsMoney, gives "unknown" for both price and currency. The amount
                    // is always formatted with Locale.US, whatever the device locale.
                    val shownPrice = price as? ProductPriceModel.Shown
                    val productPrice = shownPrice?.priceAsMoney?.let {
                        MonetaryAmountFormatter(Locale.US).formatAmount(it)
                    } ?: "unknown"
                    val currency = shownPrice?.priceAsMoney?.currency?.currencyCode ?: "unknown"

                    // p1 is the amount the add-to-cart view hands on (GUESS: the old listIndex slot).
                    val cartModification = CartModificationTrackable(
                        ean = eanCode,
                        dan = danCode,
                        name = productTitle,
                        brand = brand,
                        price = productPrice,
                        currency = currency,
                        quantity = position,
                        hasNewFlag = isNewProduct,
                        salesChannel = salesChannel,
                        categories = emptyList<String>(),
                        trackingToken = token,
                    )
                    // The tracking context is fetched anew from the adapter's provider on each
                    // tap.
                    tracking.trackAddToCart(cartModification, adapter.trackingContextProvider())
                }
                // Tracking fires before the cart outcome is known; the adapter's handler adds.
                adapter.onAddToCartClick(model, position)
                return
            }
        }
    }
}

/*
 * Picks one of four parameterless product-screen callbacks by kind. invoke casts the stored
 * receiver and argument to the types of that branch. The branches resolve the add-to-cart
 * appearance from XML attributes, open a brand link, track and then start an add-to-cart, or open
 * the reviews screen. Every branch except the appearance branch returns Unit.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsHeaderViewBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.trackAddToCartFromRetailMedia
import de.ralmetra.tracking.trackCartAdd
import java.util.Locale

// Parameterless callbacks of the product screens, selected by kind.
class ProductDetailsActionSupplier(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        val kind = this.kind
        val argument = this.argument
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val ctx = receiver as Context
                val attrs = argument as AttributeSet?
                val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.AddToCartView)
                val appearanceIndex = typedArray.getInt(0, 0)
                typedArray.recycle()
                val simple = AddToCartView.Appearance.SIMPLE
                // Only a value equal to SIMPLE's ordinal gives SIMPLE. Every other value, unknown
                // ones included, gives NORMAL.
                return if (appearanceIndex != simple.ordinal) AddToCartView.Appearance.NORMAL else simple
            }
            1 -> {
                val binding = receiver as ProductDetailsHeaderViewBinding

                val brand = argument as ProductDetailsModel.BrandModel

                // The brand URL is opened through a handler built on the header binding's context.
                val uriHandler = RsmUriHandler(binding.context)
                uriHandler.openUri(brand.url)
                return Unit
            }
            2 -> {
                val product = receiver as ProductDetailsModel
                val view = argument as ProductDetailsView

                val model = product.productAddToCartModel
                // All tracking is done only for a purchasable model, because the tracked amount
                // comes from that model.
                if (model is ProductAddToCartModel.Purchasable) {
                    val tracking = view.tracking
                    val shownPrice = product.productPriceModel as? ProductPriceModel.Shown
                    val price = shownPrice?.priceAsMoney
                    // The price is formatted with Locale.US, not the device locale. A hidden or
                    // missing price is sent as "unknown" for both the amount and the currency.
                    val formattedPrice = if (price != null) MonetaryAmountFormatter(Locale.US).formatAmount(price) else "unknown"
                    val currency = price?.currency?.currencyCode ?: "unknown"
                    // A product counts as new when one of its disruptors reads "neu".
                    val isNewProduct = product.disruptors.any { it.trim().equals("neu", ignoreCase = true) }
                    // UNKNOWN maps to null, so the trackable gets no sales channel for it. The
                    // other four values map to fixed strings.
                    val salesChannel = when (product.salesChannel) {
                        Product.SalesChannel.ONLINE -> "online"
                        Product.SalesChannel.FILIALE -> "store"
                        Product.SalesChannel.BOTH -> "both"
                        Product.SalesChannel.NONE -> "none"
                        Product.SalesChannel.UNKNOWN -> null
                    }
                    // Categories without a name are dropped, not sent as null.
                    val categoryNames = product.categories.mapNotNull { it.name }
                    val trackingToken = product.trackingToken
                    val trackable = CartModificationTrackable(product.ean,
                            product.dan?.value,
                            product.name,
                            product.brandModel.name,
                            formattedPrice,
                            currency,
                            model.amount,
                            isNewProduct,
                            salesChannel,
                            categoryNames,
                            trackingToken)
                    // One trackable feeds four tracking calls in a row: the product event, the
                    // Adjust token, the Bloomreach event and the cart-add call with false.
                    tracking.track(buildProductEvent("pds_productAddToCart", trackable))
                    tracking.trackAdjustToken(AdjustToken.PdsProductsAddToCart)
                    tracking.track(BloomreachEvent.AddToCart(trackable))
                    tracking.trackCartAdd(trackable, false)
                    // The retail-media call is made only when the product has a tracking token.
                    if (trackingToken != null) {
                        tracking.trackAddToCartFromRetailMedia(trackingToken, product.ean)
                    }
                }

                // The add-to-cart runs even when the product is not purchasable and nothing was
                // tracked (the view model then reports the error).
                view.viewModel.onAddToCart()
                return Unit
            }
            else -> {
                val view = receiver as ComposeView

                val product = argument as ProductDetailsModel
                // Same title as the rating-filtered reviews navigation, but no rating filter is
                // set on the direction.
                view.findNavController().navigate(ProductDetailsFragmentDirections.toProductReviews("${view.context.getString(R.string.product_reviews_title_prefix)} ${product.name}", product.ean))
                return Unit
            }
        }
    }
}

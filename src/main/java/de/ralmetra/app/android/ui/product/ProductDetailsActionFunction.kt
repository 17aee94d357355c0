/*
 * Picks one of nine product-screen callbacks by kind. The constructor stores two untyped values,
 * receiver and argument, and invoke casts them, together with its single parameter, to the types
 * the chosen branch needs. If the kind and the values do not match, the cast throws a
 * ClassCastException when invoke runs, not when the object is built. Some branches return a value:
 * a message, a measured list size, an updated ProductDetailsModel, an error or a bound item view.
 * The others update views, tracking or navigation and return Unit.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.android.ui.coupon.CouponsAdapter
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.GalleryPositionEvent
import de.ralmetra.tracking.TrackingActionLambda
import de.ralmetra.tracking.event.buildEvent

// Single-argument callbacks of the product screens, selected by kind.
class ProductDetailsActionFunction(val kind: Int, val receiver: Any?, val argument: Any?) : Function1<Any?, Any?> {
    /**
     * Kind 0 to 7 each has its own branch. Every other kind, negative ones included, runs the last
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val argument = this.argument
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val message = receiver as String?
                val addToCartView = argument as AddToCartView
                val ctx = p1 as Context
                // A null or empty message both fall through to the fallback. Only text with at
                // least one character is returned as it is.
                if (message != null && message.length != 0) {
                    return message
                }
                // The fallback string is read from the add-to-cart view's own context. The Context
                // passed to invoke is cast but not used.
                return addToCartView.context.getString(2132018473)
            }
            1 -> {
                val model = receiver as ProductAddToCartModel
                val timeProvider = argument as TimeProvider
                val deliveryInfo = p1 as TextView
                // The model must be Purchasable. Any other subtype fails this cast before the text
                // view is touched.
                val info = (model as ProductAddToCartModel.Purchasable).deliveryInfo
                if (info is StockOnlineInfo.DeliveryInfo.DeliveryTimeOverride) {
                    deliveryInfo.setText(info.message)
                    deliveryInfo.visibility = 0
                } else if (info is StockOnlineInfo.DeliveryInfo.Invalid || info is StockOnlineInfo.DeliveryInfo.NoInfos) {
                    deliveryInfo.visibility = 8
                } else if (info is StockOnlineInfo.DeliveryInfo.ExactDelivery) {
                    // Each dated branch formats its date with the shared weekday-and-date helper
                    // and the given time provider, then fills it into its own string resource. The
                    // two window branches format both ends and pass them as two arguments.
                    val dateText = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.date)
                    deliveryInfo.setText(deliveryInfo.context.getString(R.string.product_delivery_exact_date, dateText))
                    deliveryInfo.visibility = 0
                } else if (info is StockOnlineInfo.DeliveryInfo.EarliestDelivery) {
                    val dateText = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.date)
                    deliveryInfo.setText(deliveryInfo.context.getString(R.string.product_delivery_earliest_date, dateText))
                    deliveryInfo.visibility = 0
                } else if (info is StockOnlineInfo.DeliveryInfo.LatestDelivery) {
                    val dateText = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.date)
                    deliveryInfo.setText(deliveryInfo.context.getString(R.string.product_delivery_latest_date, dateText))
                    deliveryInfo.visibility = 0
                } else if (info is StockOnlineInfo.DeliveryInfo.SmallTimeWindowDelivery) {
                    val ctx2 = deliveryInfo.context
                    val fromDate = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.from)
                    val toDate = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.to)
                    deliveryInfo.setText(ctx2.getString(R.string.product_delivery_small_time_window, fromDate, toDate))
                    deliveryInfo.visibility = 0
                } else if (info is StockOnlineInfo.DeliveryInfo.BigTimeWindowDelivery) {
                    val ctx2 = deliveryInfo.context
                    val fromDate = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.from)
                    val toDate = ProductDetailsAddToCartView.formatWeekdayAndDate(timeProvider, deliveryInfo, info.to)
                    deliveryInfo.setText(ctx2.getString(R.string.product_delivery_big_time_window, fromDate, toDate))
                    deliveryInfo.visibility = 0
                } else {
                    // This branch is reached only if the delivery info is none of the six subtypes
                    // checked above.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val coupons = receiver as List<ListItem>
                val couponsView = argument as ProductDetailsCouponsView
                val parentWidth = p1 as Int
                // The measuring uses the coupons view's adapter and the context of its binding, so
                // the view must already be bound.
                return CouponsAdapter.measureCouponList(coupons, couponsView.binding.context, parentWidth, couponsView.adapter)
            }
            3 -> {
                val fragment = receiver as ProductDetailsFragment
                val view = argument as ProductDetailsView
                val position = p1 as Int
                // The swipe is tracked with the fragment's EAN argument and the new position
                // before the view model and the gallery are updated to that position.
                fragment.tracking.track(buildEvent("pds_gallery_swiped", GalleryPositionEvent(fragment.args.ean, position, 0)))
                view.viewModel.retryCount = position
                view.galleryView.binding.gallery.selectPosition(position)
                return Unit
            }
            4 -> {
                val loader = receiver as TextAssetsLoader
                val view = argument as ProductDetailsTextsView
                val asset = p1 as ProductDetailsModel.TextModel.Asset
                // A seal-click event is tracked only for the seal loader. Other loaders return
                // Unit and track nothing.
                if (loader is TextAssetsLoader.SealAssetsLoader) {
                    // A null alt text goes through orEmpty before it is put into the event.
                    val putAltText = TrackingActionLambda(asset.altText.orEmpty(), 3)
                    view.tracking.track(buildEvent("pds_sealClicked") { putAltText(this) })
                }
                return Unit
            }
            5 -> {
                val view2 = receiver as ComposeView
                val product = argument as ProductDetailsModel
                val rating = p1 as ProductRatingFilter
                // The screen title is the prefix resource, a space, then the product name. For
                // example, prefix "Reviews" and name "Soap" give "Reviews Soap". The chosen rating
                // filter is then set on the direction.
                view2.findNavController().navigate(ProductDetailsFragmentDirections.toProductReviews("${view2.context.getString(R.string.product_reviews_title_prefix)} ${product.name}", product.ean).setRatingFilter(rating))
                return Unit
            }
            6 -> {
                val error = receiver as ProductDetailsViewModel.Error
                val tag = argument as Product.Text.Tag
                val product2 = p1 as ProductDetailsModel

                // The error only applies while no text carries the tag.
                val pds = if (product2.texts.isNotEmpty()) {
                    val texts = product2.texts
                    var onlyError: ProductDetailsViewModel.Error? = error

                    for (text in texts) {
                        // Tags are compared by identity, not by equals. Example: texts tagged A
                        // and B, searched for B, give null. The same texts searched for C give the
                        // error.
                        if (text.tag === tag) {
                            onlyError = null
                            break
                        }
                    }

                    onlyError
                } else {
                    error
                }

                return pds
            }
            7 -> {
                val storeStocks = receiver as List<*>
                val product3 = argument as ProductDetailsModel
                val newState = p1 as ProductDetailsModel
                // Only the new state's stockInfo changes. The first store stock replaces it. If
                // the list is empty or its first item is null, the previous product's stockInfo is
                // kept.
                return newState.copy(stockInfo = storeStocks.firstOrNull() as StockInStoreUiModel<ProductEan>? ?: product3.stockInfo)
            }
            else -> {
                val recyclerViewAdapter = receiver as ProductsAdapter
                val context = argument as Context
                val listItem = p1 as ProductUiModelListItem
                // The view holder is built in a fresh ConstraintLayout that is never shown. The
                // parent only provides layout params while the item view is inflated.
                val layoutInflater = LayoutInflater.from(context)
                val parent = ConstraintLayout(context)
                val viewHolder = recyclerViewAdapter.createViewHolder(listItem.viewType, layoutInflater, parent)
                // The item is bound before its view is returned, so the caller gets a filled view
                // and not an empty template.
                viewHolder.bind(listItem)
                return viewHolder.itemView
            }
        }
    }
}

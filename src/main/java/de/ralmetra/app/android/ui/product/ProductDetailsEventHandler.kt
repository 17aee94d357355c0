/*
 * Reacts to product-screen events from the view model, using the view's tracking, binding and
 * profile repository. The constructor's parameter order sets the id. Model-then-view builds an
 * instance that sends screen-open tracking for a TrackScreen value. View-then-model builds one
 * that reports a shopping-list toggle result with tracking, a snapshot animation and a snackbar.
 * The model is fixed at construction, so all tracked fields come from that model.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.shared.MonetaryAmountFormatter
import de.ralmetra.app.android.ui.shared.animateAsSnapshotTo
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showBindingSnackbar
import de.ralmetra.designsystem.core.atom.highEmphasisInfoStyle
import de.ralmetra.designsystem.core.atom.successStyle
import de.ralmetra.tracking.trackWishlistItemAdded
import de.ralmetra.tracking.trackWishlistItemRemoved
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.BloomreachEvent
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.trackAdjustToken
import java.util.Locale

/** Handles product screen events; [id] selects whether screen tracking or shopping list results are handled. */
class ProductDetailsEventHandler : (Any?) -> Any? {
    /**
     * 0 means screen tracking and 1 means shopping-list results. Only the constructors set it, and
     * invoke treats any value other than 0 as the shopping-list case.
     */
    val id: Int
    val model: ProductDetailsModel
    val view: ProductDetailsView

    /** Tracks the opened screen of [model]. */
    constructor(model: ProductDetailsModel, view: ProductDetailsView) {
        // The two constructors differ only in parameter order, and that order alone picks the id.
        id = 0
        this.model = model
        this.view = view
    }

    /** Handles the result of toggling [model] on the shopping list. */
    constructor(view: ProductDetailsView, model: ProductDetailsModel) {
        id = 1
        this.view = view
        this.model = model
    }

    /**
     * The mapper casts below are unchecked. They still work because a lambda with a Context
     * receiver and a one-argument function have the same runtime shape, and mapper ids 1 and 2
     * take a Context and return a string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val tracking = view.tracking
                // Any argument that is not a TrackScreen throws ClassCastException here.
                when (o as ProductDetailsViewModel.TrackScreen) {
                    ProductDetailsViewModel.TrackScreen.Initial -> {
                        // Builds the view_item payload from a fixed EUR currency entry and product
                        // fields. Null values stay in the map as keys with no value and are not
                        // dropped.
                        val newBrandMap = mapOf("currency" to "EUR") + buildMap<String, Any?> {
                            val priceModel = model.productPriceModel
                            val ean = model.ean
                            val name = model.name
                            val categories = model.categories
                            // getOrNull gives null for missing levels. A product with one category
                            // therefore sends category_2 and category_3 as null.
                            val productCategory1 = categories.getOrNull(0)?.name
                            val productCategory2 = categories.getOrNull(1)?.name
                            val productCategory3 = categories.getOrNull(2)?.name
                            // Only a shown price is formatted, with Locale.US, so the amount does
                            // not follow the device locale. Any other price model sends
                            // price_gross as null.
                            val price = (priceModel as? ProductPriceModel.Shown)
                                ?.priceAsMoney
                                ?.let { MonetaryAmountFormatter(Locale.US).formatAmount(it) }
                            put("price_gross", price)
                            put("item_name", name)
                            put("item_brand", model.brandModel.name)
                            put("item_ean", ean)
                            put("item_id", model.dan)
                            // True when any disruptor label, after trimming and ignoring case,
                            // equals neu. For example, " NEU " counts.
                            put("is_new", model.disruptors.any { it.trim().equals("neu", ignoreCase = true) })
                            // Unknown and any add-to-cart state not listed here send null.
                            put(
                                "stock_level_status",
                                when (model.productAddToCartModel) {
                                    is ProductAddToCartModel.Purchasable -> "in_stock"
                                    is ProductAddToCartModel.OutOfStock -> "out_of_stock"
                                    is ProductAddToCartModel.SoonAvailable -> "soon_available"
                                    is ProductAddToCartModel.OnlyAvailableInStores -> "only_available_in_stores"
                                    is ProductAddToCartModel.Unknown -> null
                                    else -> null
                                }
                            )
                            put(
                                "sales_channel",
                                when (model.salesChannel) {
                                    Product.SalesChannel.ONLINE -> "online"
                                    Product.SalesChannel.FILIALE -> "store"
                                    Product.SalesChannel.BOTH -> "both"
                                    Product.SalesChannel.NONE -> "none"
                                    // UNKNOWN maps to null, so the key is still sent, with no
                                    // value.
                                    Product.SalesChannel.UNKNOWN -> null
                                }
                            )
                            // This is always false from this handler.
                            put("is_sponsored", false)
                            put("category_1", productCategory1)
                            put("category_2", productCategory2)
                            put("category_3", productCategory3)
                        }

                        // Opening sends four events in this order: the product event, the Adjust
                        // token, the Bloomreach product event and view_item with the map above.
                        tracking.track(buildProductEvent("pds_opened", model))
                        tracking.trackAdjustToken(AdjustToken.PdsOpened)
                        tracking.track(BloomreachEvent.Product(ean = model.ean, productName = model.name))
                        tracking.track(DorsalinTrackingEvent("view_item", newBrandMap))
                    }

                    // A variant switch sends only the variant product event and the Bloomreach
                    // event. It sends no Adjust token and no view_item.
                    ProductDetailsViewModel.TrackScreen.VariantSelected -> {
                        tracking.track(buildProductEvent("pds_variants_productOpened", model))
                        tracking.track(BloomreachEvent.Product(ean = model.ean, productName = model.name))
                    }
                }
            }

            else -> {
                val binding = view.binding
                val tracking = view.tracking
                val userProfileRepository = view.userProfileRepository

                val anchorView = binding.root
                // The result type picks the feedback. Any other argument type throws
                // ClassCastException.
                when (o as ProductDetailsModel.ToggleShoppingListStateResult) {
                    is ProductDetailsModel.ToggleShoppingListStateResult.Added -> {
                        // This is null when there is no profile or store yet, and it is then
                        // passed on as null.
                        val storeId = userProfileRepository.userProfile.value?.store?.id

                        tracking.track(buildProductEvent("pds_shoppingItemAdded", model))
                        tracking.trackAdjustToken(AdjustToken.PdsShoppingItemAdded)
                        tracking.trackWishlistItemAdded(model.ean, storeId?.value)
                        // Animates a snapshot of the whole screen root toward the wallet button,
                        // then shows the success snackbar.
                        anchorView.animateAsSnapshotTo(R.id.wallet_fab, null)
                        binding.showBindingSnackbar(
                            successStyle,
                            ProductDetailsMessageMapper(1) as Context.() -> String
                        )
                    }

                    is ProductDetailsModel.ToggleShoppingListStateResult.Removed -> {
                        val storeId = userProfileRepository.userProfile.value?.store?.id

                        tracking.track(buildProductEvent("pds_shoppingItemRemoved", model))
                        // Removal sends no Adjust token and runs no animation.
                        tracking.trackWishlistItemRemoved(model.ean, storeId?.value)
                        binding.showBindingSnackbar(
                            highEmphasisInfoStyle,
                            ProductDetailsMessageMapper(2) as Context.() -> String
                        )
                    }

                    is ProductDetailsModel.ToggleShoppingListStateResult.Failure -> {
                        // A failure tracks nothing and only shows the general error snackbar with
                        // the WalletFab anchor.
                        ErrorHandler.showSnackbar(anchorView, AnchorView.WalletFab)
                    }
                }
            }
        }
        return Unit
    }
}

/*
 * Click listener shared by product screens, with clickType deciding how the three generic values
 * are cast and used. Type 0 shares a product as plain text through a chooser, type 1 opens the
 * store picker, type 2 toggles a product's shopping-list state in the adapter, and any other type
 * opens variant selection for a product. Each branch casts host, item and extra to different
 * types, so the values passed in must match the branch chosen.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.button.MaterialButton
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsImageGalleryViewBinding
import de.ralmetra.app.android.databinding.ViewHolderProductBinding
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shopping.UpsertStoreButtonView
import de.ralmetra.app.android.ui.view.context
import de.ralmetra.toolbox.android.content.getAppContext
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.models.TrackingContext

class ProductClickListener<T, U, V>(
        private val host: T,
        private val item: U,
        private val extra: V,
        private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(clickType) {
            0 -> {
                with(host as ProductDetailsGalleryView) {
                    val model = item as ProductDetailsModel
                    val binding = extra as ProductDetailsImageGalleryViewBinding
                    // The share event is sent before the context check, so it is logged even when
                    // no app context is found and the click returns early.
                    tracking.track(buildEvent("pds_share_buttonClicked") {
                        action = model.id
                    })
                    model.run {
                        val context: Context = binding.context.getAppContext() ?: return
                        binding.context.run {
                            // The shared text fills the body string with the brand, the product
                            // name and the shop URL, in that order.
                            val intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.product_intent_subject))
                                putExtra(
                                        Intent.EXTRA_TEXT,
                                        getString(
                                                R.string.product_intent_body,
                                                brandModel.brand,
                                                name,
                                                shopUrl
                                        )
                                )
                                type = "text/plain"
                            }
                            val chooser =
                                    Intent.createChooser(
                                            intent,
                                            getString(R.string.intent_share_product)
                                    )
                            // Started from the app context obtained above rather than from the
                            // binding's own context.
                            context.startActivity(chooser)
                        }
                    }
                }
            }
            1 -> {
                with(host as ProductDetailsStockView) {
                    // Tracks the find button, then navigates from the store button view, passing
                    // item as the optional value handed to setDan.
                    tracking.track(buildEvent("pds_fv_findButtonClicked", null))
                    (extra as UpsertStoreButtonView).findNavController()
                            .navigateSafely(ProductDetailsFragmentDirections.toStorePicker().setDan(item as String?))
                }
            }
            2 -> {
                with(host as ProductsAdapter) {
                    val context = trackingContextProvider
                    val likeButton = item as MaterialButton
                    val productUiModel = extra as ProductUiModel
                    productUiModel.run {
                        productTrackingBehavior?.run {

                            // Store stock clicks are tracked only for products that carry a store
                            // stock model, and nothing is tracked when the adapter has no tracking
                            // behavior.
                            if (productUiModel.storeStockModel != null) {
                                trackStoreStockClick(productUiModel)
                            }
                            // isAdded is read before the toggle, so a product already added logs a
                            // removal and one not yet added logs an addition.
                            if (productUiModel.isAdded) {
                                trackRemovedFromShoppingList(productUiModel, context.invoke() as TrackingContext)
                            } else {
                                trackAddedToShoppingList(productUiModel, context.invoke() as TrackingContext)
                            }
                        }
                        // The icon shows the inverted isAdded value, and onItemClick then receives
                        // the product UI model.
                        likeButton.applyShoppingListIcon(isLiked = !isAdded)
                        onItemClick(this)
                    }
                }
            }
            else -> {
                // The roles differ from type 2 here: host is the product UI model and item is the
                // adapter.
                val productUiModel = host as ProductUiModel
                with(item as ProductsAdapter) {
                    productUiModel.run {
                        productTrackingBehavior?.run {
                            if (productUiModel.storeStockModel != null) {
                                trackStoreStockClick(productUiModel)
                            }
                        }
                    }
                }
                val binding = extra as ViewHolderProductBinding
                with(binding) {
                    // Navigates from the binding root with the product's variation attributes as
                    // an array and its current selections.
                    root.findNavController().navigateSafely(
                            MainNavDirections.toProductVariantSelection(
                                    productUiModel.variationAttributes.toTypedArray(),
                                    productUiModel.selections
                            )
                    )
                }
            }
        }

    }
}

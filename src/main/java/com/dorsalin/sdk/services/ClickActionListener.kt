/*
 * Routes a click to one of three handlers chosen by actionId, and each handler reads the four
 * untyped constructor slots as different types. Kind 1 hands a coupon to the tiers adapter's
 * control, redraws the coupon and may animate it toward the add-to-cart button. Kind 2 tracks a
 * change click and opens the store picker with the current store and dan. Any other kind tracks a
 * variants click and opens variant selection.
 */
package com.dorsalin.sdk.services

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.DorriliaTiersContentDiscountViewHolderBinding
import de.ralmetra.app.android.databinding.ProductDetailsStockViewBinding
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersContentAdapter
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.product.ProductDetailsFragmentDirections
import de.ralmetra.app.android.ui.product.ProductDetailsModel
import de.ralmetra.app.android.ui.product.ProductDetailsStockView
import de.ralmetra.app.android.ui.product.ProductDetailsVariantsView
import de.ralmetra.app.android.ui.shared.animateAsSnapshotTo
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.toNavController
import de.ralmetra.app.android.ui.view.getNavController
import de.ralmetra.tracking.event.buildEvent

/**
 * One listener type serves three click handlers. The meaning of target, payload, extra and
 * extraSecond depends on actionId, and nothing checks them when the listener is built. A wrong
 * argument fails with ClassCastException only when the view is clicked.
 */
class ClickActionListener(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val extraSecond: Any?,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The casts inside each branch are the only check that the slots match the chosen kind.
        when (actionId) {
            // Kind 0 was the dorsalin SDK's app-inbox action click, built inside that SDK, which holds its own.
            1 -> {
                val adapter = target as DorriLiaTiersContentAdapter
                val couponDisplayModel = payload as CouponDisplayModel
                val itemBinding = extra as DorriliaTiersContentDiscountViewHolderBinding
                val holder = extraSecond as DorriLiaTiersContentAdapter.DiscountViewHolder
                val control = adapter.control
                // With no control attached, the click is ignored, so the coupon view is neither
                // rebound nor animated.
                if (control != null) {
                    control.onCouponSelected(couponDisplayModel)
                    itemBinding.couponView.bind(couponDisplayModel)
                    // isInWallet is read after onCouponSelected has run, so the animation depends
                    // on the state the control leaves.
                    if (couponDisplayModel.isInWallet) {
                        animateAsSnapshotTo(R.id.addToCardButton, holder.itemView, null)
                    }
                }
            }
            2 -> {
                val stockView = target as ProductDetailsStockView
                val store = payload as Store
                // dan may be null and is passed unchanged to the picker arguments.
                val dan = extra as String?
                val viewBinding = extraSecond as ProductDetailsStockViewBinding
                // Tracking runs before navigation, so the event is recorded even if navigate then
                // fails.
                stockView.tracking.track(buildEvent("pds_fv_changeButtonClicked", null))
                val picker = ProductDetailsFragmentDirections.ToStorePicker()
                    .setSelectedStore(store)
                    .setDan(dan)
                viewBinding.getNavController().navigate(picker)
            }
            else -> {
                // Every actionId other than 1 or 2, including negative ones, lands here.
                val variantsView = target as ProductDetailsVariantsView
                val details = payload as ProductDetailsModel
                // This cast checks only that extra is a List; its element type is not checked
                // here.
                val allVariants = extra as List<VariantModel>
                val selectedVariant = extraSecond as VariantModel
                val ean = details.ean
                val name = details.name
                // ean and name come from the details model and go into the event as string values.
                variantsView.tracking.track(
                    buildEvent("pds_variants_buttonClicked") {
                        putString("ean", ean)
                        putString("name", name)
                    }
                )
                // The list is copied into an array for the navigation arguments, and the selected
                // variant is passed alongside it.
                variantsView.binding.root.toNavController().navigate(
                    MainNavDirections.ToProductVariantSelection(
                        allVariants.toTypedArray(),
                        selectedVariant,
                    )
                )
            }
        }
    }
}

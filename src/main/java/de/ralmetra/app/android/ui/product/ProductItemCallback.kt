/*
 * Turns a click on a product flag or a coupon disruptor in a product list row into navigation,
 * after recording the click for tracking. ProductItemCallback is passed around as a plain
 * one-argument function and picks its branch from kind, casting the argument to the matching type.
 * Both branches first call trackListClick, then navigate with the NavController found from the
 * row's root view.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.ViewHolderProductBinding
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.tracking.bloomreach.BloomreachRef

class ProductItemCallback(
    private val adapter: ProductsAdapter,
    private val model: ProductUiModel,
    private val binding: ViewHolderProductBinding,
    // 0 handles a click on a product flag, any other value a click on a coupon disruptor
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // A mismatched item throws ClassCastException, so callers must pair kind 0 with a
                // ProductFlag.
                val flag = item as ProductFlag
                adapter.trackListClick(model)
                val tag = with(ProductFlag) { flag.toTag() }
                val navController = binding.root.findNavController()
                val ean = model.ean
                val action = MainNavDirections.ToProductDetails(
                    ean,
                    BloomreachRef.productUrl(ean),
                    model.trackingToken,
                    false,
                )
                // The flag's tag is set after construction so the details screen receives the text
                // tag to scroll to.
                action.scrollToTextTag = TextTagRef(tag)
                navController.navigate(action)
            }

            else -> {
                val state = item as CouponDisruptorState
                adapter.trackListClick(model)
                val navController = binding.root.findNavController()
                CouponDisruptorNavigationBehavior.navigate(
                    navController,
                    state,
                    adapter.couponDisruptorNavigationBehavior,
                )
            }
        }
    }
}

/**
 * Tracks a click on a list product. Products that carry a tracking token are also tracked as
 * viewed, after the general click event.
 */
internal fun ProductsAdapter.trackListClick(model: ProductUiModel) {
    // Both calls are skipped when productTrackingBehavior is null.
    productTrackingBehavior?.trackProductListClick(model, trackingContextProvider())
    if (model.trackingToken != null) {
        productTrackingBehavior?.trackProductViewed(model)
    }
}

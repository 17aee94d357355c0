/*
 * Routes taps from several product views through one View.OnClickListener, where the integer mode
 * fixes both the action and how the two untyped values are cast. Mode 0 passes a coupon
 * disruptor's state to a callback, 1 starts add-to-cart, 2 forwards a product flag, 3 a variant, 4
 * tracks a list click and opens product details, and any other mode opens a PDF asset. Values that
 * don't match their mode fail only at click time, with a ClassCastException.
 */
package de.ralmetra.app.android.ui.product

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import de.ralmetra.app.android.MainNavDirections
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.setButtonLoading
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri
import de.ralmetra.app.feature.product.ui.ProductFlag
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.tracking.bloomreach.BloomreachRef

/**
 * Click handling for several product views; [mode] selects which one.
 */
class ProductClickListener2(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : View.OnClickListener {

    /**
     * The arguments are stored swapped: the callback goes into first and the view into second,
     * which is what mode 1 expects.
     */
    constructor(view: AddToCartView, onAddToCart: (Int) -> Unit) : this(1, onAddToCart, view)

    /**
     * Casts to function types can't check their parameter types at runtime, so only the function
     * arity is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (first as (Any?) -> Unit)((second as ProductDisruptorsView.CouponDisruptor).couponState)
            }

            1 -> {
                val addToCartView = second as AddToCartView
                val onAddToCart = first as (Int) -> Unit
                // The picker and button are locked before the callback runs, and nothing here
                // unlocks them again.
                addToCartView.amountPicker.isEnabled = false
                addToCartView.addButton.setButtonLoading(true)
                val value = addToCartView.amountPicker.value
                onAddToCart(value)
            }

            2 -> {
                val flagsView = first as ProductFlagsView
                val flag = second as ProductFlag
                // If no listener is set on the flags view, the click is silently ignored.
                flagsView.onFlagClickListener?.invoke(flag)
            }

            3 -> {
                val adapter = first as ProductVariantsAdapter
                val item = second as ProductVariantsAdapter.VariantItem
                adapter.clickCallback(item.variant)
            }

            4 -> {
                val adapter = first as ProductsAdapter
                val model = second as ProductUiModel
                val adId = model.trackingToken
                adapter.trackListClick(model)
                val controller = view.findNavController()
                val productId = model.ean
                // The product's ean serves both as the navigation id and as the input for the
                // tracking reference.
                val ref = BloomreachRef.productUrl(productId)
                controller.navigateSafely(MainNavDirections.ToProductDetails(productId, ref, adId, false))
            }

            else -> {
                // Any mode outside 0 to 4 lands here, so first must then be a Context.
                val context = first as Context
                val asset = second as ProductDetailsModel.TextModel.Asset
                val handler = RsmUriHandler(context)
                val uri = asset.url.toUri()
                // Prefer an installed PDF viewer, fall back to the app's URI handling.
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/pdf")
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // This runs only when no installed app accepts the PDF intent.
                    handler.openUri(uri)
                }
            }
        }
    }
}

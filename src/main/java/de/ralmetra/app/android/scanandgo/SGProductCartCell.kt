/*
 * Renders a cart row by passing image, quantity, age check, price and quantity updates to the
 * embedded product layout, and adds a coupon button on top. When a product is bound, the row asks
 * a view model for the coupon status of the item's scanned code. It then styles, shows or hides
 * the button to match. The view model is looked up from the hosting activity, so coupon handling
 * only happens when the context is a ComponentActivity.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lorrilix.core.cart.CartItem
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.coupon.MatchingCouponStatus
import de.ralmetra.app.android.databinding.SgProductCartCellBinding

class SGProductCartCell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), AddToCartProductLayout {

    /**
     * Inflated and attached to this layout at construction, so all child views exist before any
     * bind or update call.
     */
    private val binding = SgProductCartCellBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null when the context is not a ComponentActivity; bindProduct then skips all coupon button
     * handling.
     */
    private val viewModel = (context as? ComponentActivity)?.myViewModels<SGProductCartCellViewModel>()?.value

    override val productImageView: ImageView
        get() = binding.productLayout.productImageView

    override val quantityLayout: CartQuantityLayout?
        get() = binding.productLayout.quantityLayout

    override val ageVerificationView: View?
        get() = binding.productLayout.ageVerificationView

    override val view: View
        get() = this

    override fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener) {
        binding.productLayout.setCartQuantityListener(layoutListener)
    }

    /**
     * The inner layout is bound first, and the coupon part runs afterwards only when a view model
     * is present.
     */
    override fun bindProduct(productData: AddToCartProductLayoutData) {
        binding.productLayout.bindProduct(productData)
        viewModel?.apply {
            val couponButton = binding.couponButton

            // Only a CartItem with a non-null scanned code value is checked. The result is the
            // coupon EAN for either coupon status, or null otherwise.
            val couponExists = (productData.uiProductWithQuantity as? CartItem)?.scannedCode?.value?.let { code ->
                when (val status = determineCouponStatus(code)) {
                    is MatchingCouponStatus.CouponNotActivated -> {
                        couponButton.text = couponButton.context.getString(R.string.coupon_button_not_activated_text)
                        couponButton.background = ContextCompat.getDrawable(couponButton.context, R.drawable.bg_button_coupon_exists)
                        couponButton.isVisible = true
                        status.couponEan
                    }
                    is MatchingCouponStatus.CouponActivated -> {

                        couponButton.text = couponButton.context.getString(R.string.coupon_button_activated_text)
                        couponButton.background = ContextCompat.getDrawable(couponButton.context, R.drawable.bg_button_coupon_activated)
                        couponButton.isVisible = true
                        status.couponEan
                    }
                    is MatchingCouponStatus.NoCoupon -> {
                        couponButton.isGone = true
                        null
                    }
                }
            }

            // A null result hides the button, whether it comes from NoCoupon, a non-cart product
            // or a missing code. Otherwise a new click listener for that EAN is set on each
            // bindProduct call.
            couponExists?.let {
                couponButton.setOnClickListener(CouponButtonClickListener(couponButton, it))
            } ?: run {
                couponButton.isGone = true
            }
        }
    }

    override fun updatePrice(price: Double, comparePrice: Double?, priceText: String?, comparePriceText: String?, isPromotion: Boolean) {
        binding.productLayout.updatePrice(price, comparePrice, priceText, comparePriceText, isPromotion)
    }

    override fun updateQuantity(quantity: Int, animate: Boolean) {
        binding.productLayout.updateQuantity(quantity, animate)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}

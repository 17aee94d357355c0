/*
 * Shows one scanned product in the cart list. The shared product layout renders the image, price
 * and quantity, and this cell adds a coupon banner on the name view. Every AddToCartProductLayout
 * member is forwarded to the inner addToCartLayout. Only bindProduct adds work: it asks the
 * activity-scoped view model's coupon helper for the status of the scanned code, then styles,
 * shows or hides the banner from it. Without a ComponentActivity context there is no view model,
 * and the banner stays as inflated.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.coupon.MatchingCouponStatus
import de.ralmetra.app.android.databinding.SgProductCartCellBinding
import de.ralmetra.app.android.ui.main.MainActivity

class SGProductCartCell(context: Context) :
    ConstraintLayout(context, null, 0), AddToCartProductLayout {

    /**
     * Inflated with this cell as parent and attached at once, so the layout's views become this
     * cell's children.
     */
    private val binding: SgProductCartCellBinding = SgProductCartCellBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Taken from the hosting activity's view model store, so every cell in that activity shares
     * one instance. It is null when the context is not a ComponentActivity, and then all coupon
     * handling is skipped.
     */
    private val viewModel = (context as? ComponentActivity)?.viewModels<SGProductCartCellViewModel>()?.value

    override val view: View get() = this

    override fun bindProduct(productData: AddToCartProductLayoutData) {
        binding.addToCartLayout.bindProduct(productData)
        viewModel?.let { vm ->
            binding.nameView.run {
                // A null scanned code skips the status lookup and leaves code null, which hides
                // the banner below. Each status branch sets the banner's look and yields the
                // coupon code to open, or null for NoCoupon.
                val code = productData.uiProductWithQuantity.scannedCode?.value?.let { productCode ->
                    when (val couponStatus = vm.couponStatusHelper.getStatus(productCode)) {
                        is MatchingCouponStatus.CouponNotActivated -> {
                            text = context.getString(R.string.bottomsheet_coupon_text_not_activated)
                            background = ContextCompat.getDrawable(context, R.drawable.bg_coupon_alert)
                            visibility = View.VISIBLE
                            couponStatus.code
                        }

                        is MatchingCouponStatus.CouponActivated -> {
                            text = context.getString(R.string.bottomsheet_coupon_text)
                            background = ContextCompat.getDrawable(context, R.drawable.bg_coupon_info)
                            visibility = View.VISIBLE
                            couponStatus.code
                        }

                        is MatchingCouponStatus.NoCoupon -> {
                            visibility = View.GONE
                            null
                        }
                    }
                }

                // Only a resolved coupon code gets a click handler. The else branch also covers a
                // product that has no scanned code at all.
                if (code != null) {
                    // LockerActivity / launchIntent exist nowhere: the coupon of this code (its ean) opens in
                    // the main screen's coupon details, as a coupon deep link does.
                    setOnClickListener { v -> v.context.startActivity(MainActivity.createEanCouponDetailsIntent(v.context, code)) }
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override val productImageView get() = binding.addToCartLayout.productImageView
    override val ageVerificationView get() = binding.addToCartLayout.ageVerificationView
    override val quantityLayout get() = binding.addToCartLayout.quantityLayout
    override fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener) =
        binding.addToCartLayout.setCartQuantityListener(layoutListener)

    override fun updatePrice(price: Double, oldPrice: Double?, currencySymbol: String?, baseUnitQuantityString: String?, isPrivatePrice: Boolean) {
        binding.addToCartLayout.updatePrice(price, oldPrice, currencySymbol, baseUnitQuantityString, isPrivatePrice)
    }

    override fun updateQuantity(quantity: Int, showNotice: Boolean) =
        binding.addToCartLayout.updateQuantity(quantity, showNotice)

}

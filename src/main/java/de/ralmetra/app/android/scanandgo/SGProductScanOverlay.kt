/*
 * Shows a scanned product in an overlay and forwards image, quantity, price and listener calls to
 * the embedded product layout. On bind it also decides whether a warning label is needed.
 * Age-restricted products get the age warning, GENERIC theft-protected ones get the theft warning,
 * and all others show none.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.SgProductScanOverlayBinding

class SGProductScanOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), AddToCartProductLayout {

    /**
     * Declared nullable, but every member reads it with !!, so a null binding would make any call
     * throw.
     */
    private var binding: SgProductScanOverlayBinding? =
        SgProductScanOverlayBinding.inflate(LayoutInflater.from(context), this, true)

    override val productImageView: ImageView
        get() = binding!!.productLayout.productImageView

    /**
     * Unlike the nullable ageVerificationView, this is non-null and throws if the inner layout has
     * no quantity layout.
     */
    override val quantityLayout: CartQuantityLayout
        get() = binding!!.productLayout.quantityLayout!!

    override val ageVerificationView: View?
        get() = binding!!.productLayout.ageVerificationView

    override val view: View
        get() = this

    override fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener) {
        binding!!.productLayout.setCartQuantityListener(layoutListener)
    }

    override fun bindProduct(productData: AddToCartProductLayoutData) {
        val binding = binding!!
        binding.productLayout.bindProduct(productData)

        val product = productData.uiProductWithQuantity
        // Age restriction wins: a product that is both age-restricted and GENERIC theft-protected
        // shows only the age warning.
        val warningText = when {
            product.ageRestricted -> context.getString(R.string.scan_and_go_warning_age_restricted_text)
            product.theftProtectionDevice is TheftProtectionDevice.GENERIC -> context.getString(
                R.string.scan_and_go_warning_theft_protection_text
            )
            else -> null
        }

        // A null text clears the view and the label is hidden in the same case, so a rebound
        // overlay never keeps an old warning.
        binding.warningTextView.text = warningText
        binding.warningLabel.isVisible = warningText != null
    }

    override fun updatePrice(price: Double, comparePrice: Double?, priceText: String?, comparePriceText: String?, isPromotion: Boolean) {
        binding!!.productLayout.updatePrice(price, comparePrice, priceText, comparePriceText, isPromotion)
    }

    override fun updateQuantity(quantity: Int, animate: Boolean) {
        binding!!.productLayout.updateQuantity(quantity, animate)
    }
}

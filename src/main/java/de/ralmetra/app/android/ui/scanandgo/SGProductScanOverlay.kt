/*
 * Presents a scanned product over the scanner, using the shared product layout plus a warning
 * label. bindProduct hands the data to the inner productLayout and then picks at most one warning
 * text. Every other AddToCartProductLayout member forwards to productLayout. All access goes
 * through binding, which this class does not inflate itself, so it has to be assigned before the
 * view is bound or queried.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice
import com.lorrilix.core.views.list_items.AddToCartProductLayout
import com.lorrilix.core.views.list_items.AddToCartProductLayoutData
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.SgProductScanOverlayBinding

class SGProductScanOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AddToCartProductLayout {

    private var _binding: SgProductScanOverlayBinding? = null
    /**
     * The getter throws a NullPointerException while _binding is still null.
     */
    internal var binding: SgProductScanOverlayBinding
        get() = _binding!!
        set(value) { _binding = value }

    override val view: View get() = this

    override fun bindProduct(productData: AddToCartProductLayoutData) {
        binding.productLayout.bindProduct(productData)
        // Age restriction is checked first, so a product that is both age restricted and GENERIC
        // theft protected shows only the alcohol text. A product that is neither gives null.
        when {
            productData.uiProductWithQuantity.ageRestricted -> context.getString(R.string.scan_overlay_label_alco)
            (productData.uiProductWithQuantity.theftProtectionDevice is TheftProtectionDevice.GENERIC) -> {
                context.getString(R.string.scan_overlay_label_theft)
            }

            else -> null
        }.also { warningText ->
            binding.warningText.text = warningText
            // A null text hides the whole label, so no empty warning is left on screen after
            // rebinding.
            binding.warningLabel.visibility = if (warningText != null) View.VISIBLE else View.GONE
        }
    }

    override val productImageView get() = binding.productLayout.productImageView
    override val ageVerificationView get() = binding.productLayout.ageVerificationView
    /**
     * Asserted non-null, so a product layout without a quantity layout fails here.
     */
    override val quantityLayout get() = binding.productLayout.quantityLayout!!
    override fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener) =
        binding.productLayout.setCartQuantityListener(layoutListener)

    override fun updatePrice(
        price: Double,
        oldPrice: Double?,
        currencySymbol: String?,
        baseUnitQuantityString: String?,
        isPrivatePrice: Boolean
    ) {
        binding.productLayout.updatePrice(
            price,
            oldPrice,
            currencySymbol,
            baseUnitQuantityString,
            isPrivatePrice
        )
    }

    override fun updateQuantity(quantity: Int, showNotice: Boolean) =
        binding.productLayout.updateQuantity(quantity, showNotice)

}

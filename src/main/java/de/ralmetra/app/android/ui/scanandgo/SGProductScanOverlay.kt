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

/**
 * Scan overlay that shows the product layout plus at most one warning label.
 */
class SGProductScanOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle), AddToCartProductLayout {

    private var _binding: SgProductScanOverlayBinding? = null
    internal val binding: SgProductScanOverlayBinding
        get() = _binding!!

    override fun getView(): View = this

    override fun bindProduct(productData: AddToCartProductLayoutData) {
        binding.productLayout.bindProduct(productData)
        // Age restriction takes precedence over theft protection, so only one warning text is ever
        // shown.
        when {
            productData.uiProductWithQuantity.ageRestricted -> context.getString(R.string.scan_overlay_label_alco)
            (productData.uiProductWithQuantity.theftProtectionDevice is TheftProtectionDevice.GENERIC) -> {
                context.getString(R.string.scan_overlay_label_theft)
            }

            else -> null
        }.also { warningText ->
            binding.warningText.text = warningText
            // The label is hidden whenever there is no warning, so a rebind clears a previous
            // warning.
            binding.warningLabel.visibility = if (warningText != null) View.VISIBLE else View.GONE
        }
    }

    override fun getProductImageView() = binding.productLayout.productImageView
    override fun getAgeVerificationView() = binding.productLayout.ageVerificationView
    /**
     * Asserts the quantity layout is present and throws if the product layout has none.
     */
    override fun getQuantityLayout() = binding.productLayout.quantityLayout!!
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

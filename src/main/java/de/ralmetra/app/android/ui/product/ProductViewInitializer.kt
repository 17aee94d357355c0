/*
 * Zero-argument action whose closureType picks one of seven effects on target. Types 0, 2, 3 and
 * any unlisted type return a value: a tracking helper, whether a product data sheet accordion
 * exists, or a crossed-price text span. Types 1, 4 and 5 only change views and return Unit.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.text.style.TextAppearanceSpan
import android.widget.ImageView
import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ViewHolderProductBinding
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.shared.view.setButtonLoading

 class ProductViewInitializer<T> (
        private val target: T,
        private val closureType: Int
) : () -> Any {
    override fun invoke(): Any {
        when(closureType) {
            0 -> return (target as ProductDetailsStockView).run { ProductDetailsStockView.TrackingUtil(tracking) }
            1 -> (target as ImageView).isVisible = true
            2 -> (target as ProductDetailsTextsView).run { return accordionsByTag.containsKey(
                Product.Text.Tag.PRODUCT_DATA_SHEET
            ) }
            3 -> return (target as ProductDetailsPriceView).run { TextAppearanceSpan(context, R.style.CrossedPriceTextStyle) }
            4 ->(target as ViewHolderProductBinding).run { energyEfficiencyImageView.isVisible = true }
            // Re-enables the amount picker and takes the add button out of its loading state.
            5 ->(target as AddToCartView).run {
                amountPicker.isEnabled = true
                addButton.setButtonLoading(false)
            }
            else -> return TextAppearanceSpan(target as Context, R.style.CrossedPriceTextStyle)
        }
        return Unit
    }
}

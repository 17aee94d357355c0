/*
 * Binds one variant row: a colour bubble and a label, sized and styled from a Style, plus the
 * bubble's selected state.
 */
package de.ralmetra.app.android.ui.product

import androidx.annotation.StyleRes
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsVariantBinding
import de.ralmetra.app.android.ui.shared.forView

class ProductVariantView(internal val binding: ProductDetailsVariantBinding) {
    fun bindVariant(text: String, color: Int?, isSelected: Boolean, style: Style) {
        binding.colorBubbleView.apply {
            this.color = color
            this.setVariantSelected(isSelected)
            // The bubble is made square at sizeDp converted to pixels. The params must already
            // exist, and they are reassigned so the new size is applied.
            this.layoutParams = this.layoutParams.apply {
                val sizePx = binding.colorBubbleView.forView().dpToPx(style.sizeDp)
                height = sizePx
                width = sizePx
            }
        }

        binding.label.apply {
            this.text = text
            setTextAppearance(style.textAppearance)
        }
    }

    /**
     * Pairs a text appearance for the label with the bubble's edge length in dp.
     */
    class Style(@StyleRes val textAppearance: Int, val sizeDp: Float) {
        companion object {
            @JvmField
            val DEFAULT = Style(R.style.TextAppearance_Ralmetra_Caption3, 24f)
        }
    }
}

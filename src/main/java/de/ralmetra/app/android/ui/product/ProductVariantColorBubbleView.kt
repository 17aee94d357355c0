/*
 * Draws a coloured bubble for a product variant, with a border for very light colours and an
 * overlay when selected. Assigning color updates the border and the bubble tint.
 * setVariantSelected reads color, so the overlay stays hidden while color is null.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductVariantColorBubbleBinding

class ProductVariantColorBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ProductVariantColorBubbleBinding =
        ProductVariantColorBubbleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initial value comes from the styled attribute, transparent by default, and is assigned
     * directly without running the setter.
     */
    @ColorInt
    var color: Int? = context.obtainStyledAttributes(
        attrs, R.styleable.ProductVariantColorBubbleView, 0, 0
    ).run {
        try {
            getColor(0, Color.TRANSPARENT)
        } finally {
            // Recycled in finally so the typed array is released even if reading the colour fails.
            recycle()
        }
    }
        set(@ColorInt value) {
            // Light colours (perceived brightness >= 0.9) get a visible border
            val isColorLight = value
                ?.run {
                    (
                        Color.red(this) * 299 +
                            Color.green(this) * 587 +
                            Color.blue(this) * 114
                        )
                        .let { it.toFloat() / 1000 / 255 }
                        .let { it >= 0.9 }
                } ?: false

            // White gives (255*299 + 255*587 + 255*114) / 1000 / 255 = 1.0, so the border shows.
            // Mid grey 128 gives about 0.50, so it stays hidden, and null counts as not light.
            binding.border.isVisible = isColorLight
            binding.colorBubble.backgroundTintList = ColorStateList.valueOf(value ?: Color.TRANSPARENT)
            field = value
        }

    fun setVariantSelected(selected: Boolean) {
        binding.selectedOverlay.isVisible = color != null && selected
    }
}

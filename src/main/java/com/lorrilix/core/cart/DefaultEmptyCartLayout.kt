/*
 * Provides the default empty-cart view: a vertical LinearLayout that inflates its content through
 * a view binding and shows the empty-cart image. It exposes the back-to-scan button as the cart
 * action button.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import at.quaratro.common.databinding.ScLayoutDefaultEmptyCartBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import kotlin.jvm.JvmOverloads

class DefaultEmptyCartLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), EmptyCartLayout {

    private val binding: ScLayoutDefaultEmptyCartBinding = ScLayoutDefaultEmptyCartBinding.inflate(LayoutInflater.from(context), this)

    // The layout is its own view, so this returns itself.
    override val view: DefaultEmptyCartLayout
        get() = this

    override val cartActionButton: AppCompatButton
        get() = binding.acBackToScanBtn

    init {
        binding.emptyCartImageView.setLorrilixImage(LorrilixImage.EMPTY_CART)

        // Lets children draw outside this view's bounds and outside its padding.
        clipChildren = false
        clipToPadding = false
        this.orientation = VERTICAL

        // The dimension is truncated to whole pixels and applied to all four sides.
        val padding = context.resources.getDimension(R.dimen.sc_layout_padding).toInt()
        this.setPadding(padding, padding, padding, padding)
    }
}

/*
 * A cart-item row state that inflates its layout into itself and sets the product image to an
 * error hint once, at construction. The caller chooses the message text through a string resource.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartItemErrorStateBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class CartItemErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutCartItemErrorStateBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_error_state, this)

        // Binding must follow the inflate call, because bind looks up the child views that the
        // inflate call just added to this view.
        binding = ScLayoutCartItemErrorStateBinding.bind(this)
        binding.productImage.setLorrilixImage(LorrilixImage.PRODUCT_ERROR_HINT)
    }

    /**
     * Takes a resource id rather than text, so the view resolves the string from resources.
     */
    fun setMessage(@StringRes message: Int) {
        binding.errorMessageTextView.setText(message)
    }
}

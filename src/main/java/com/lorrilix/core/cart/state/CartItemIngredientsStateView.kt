/*
 * A cart-item row state whose single button shows an ingredients count and runs an action the
 * caller supplies. The layout is inflated and bound once in init, so setupView can be called
 * again, each time replacing both the label and the listener.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartItemIngredientsStateBinding

class CartItemIngredientsStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutCartItemIngredientsStateBinding

    init {
        // Inflating with this as the root attaches the layout's views to this ConstraintLayout,
        // which is why bind(this) finds them next.
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_ingredients_state, this)

        binding = ScLayoutCartItemIngredientsStateBinding.bind(this)
    }

    fun setupView(count: Int, onClick: View.OnClickListener) {
        // The count fills the placeholder in the format string, so a count of 3 appears in the
        // button label.
        binding.ingredientsButton.text = context.getString(R.string.sp_product_item_ingredients, count)
        binding.ingredientsButton.setOnClickListener(onClick)
    }
}

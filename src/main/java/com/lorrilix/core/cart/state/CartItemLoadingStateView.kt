/*
 * A cart-item row state that only shows its loading layout. It has no binding or setters, because
 * nothing in it changes after inflation.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R

class CartItemLoadingStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_loading_state, this, true)
    }
}

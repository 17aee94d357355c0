/*
 * A cart-item row state for items that need manual evaluation. It inflates its layout into itself
 * and sets the hint image once, with no method to change it afterwards.
 */
package com.lorrilix.core.cart.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutCartItemManualEvaluationStateBinding
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

class CartItemManualEvaluationStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutCartItemManualEvaluationStateBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_layout_cart_item_manual_evaluation_state, this)

        // Inflation must come first, since bind looks up the child views the inflate call adds.
        binding = ScLayoutCartItemManualEvaluationStateBinding.bind(this)
        binding.productHintImage.setLorrilixImage(LorrilixImage.MANUAL_CART_EVALUATION)
    }
}

/*
 * A ConstraintLayout that inflates the cart-limit tooltip layout into itself and fills in its
 * message. Every constructor runs init, which inflates with this view as parent and then binds to
 * the attached children. Because binding is lateinit, setCartLimit only works after construction
 * has finished.
 */
package com.lorrilix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutTooltipCartLimitReachedBinding
import com.lorrilix.util.util.TextStyleUtil

class TooltipCartLimitReachedView : ConstraintLayout {

    private lateinit var binding: ScLayoutTooltipCartLimitReachedBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(
            R.layout.sc_layout_tooltip_cart_limit_reached,
            this
        )
        // bind(this) finds the children that the inflate call just attached to this view, so the
        // two steps must stay in this order.
        binding = ScLayoutTooltipCartLimitReachedBinding.bind(this)
    }

    fun setCartLimit(limit: Int) {
        val firstPart = resources.getString(
            R.string.sc_cart_product_limit_reached_part1,
            limit
        )
        // The limit is formatted into part 1, and that whole result becomes the argument of part
        // 2. The final sentence therefore already contains firstPart, and both are passed on as
        // the full text and the section within it.
        val secondPart = resources.getString(
            R.string.sc_cart_product_limit_reached_part2,
            firstPart
        )

        val text = TextStyleUtil.makeSectionsBold(secondPart, firstPart)

        binding.messageText.text = text
    }
}

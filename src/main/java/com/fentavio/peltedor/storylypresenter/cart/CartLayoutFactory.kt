/*
 * Each call creates a new horizontal LinearLayout in the badge container's context, with its
 * children centred vertically.
 */
package com.fentavio.peltedor.storylypresenter.cart

import android.view.Gravity
import android.widget.LinearLayout

internal class CartLayoutFactory(private val owner: CartBadgeView) : () -> LinearLayout {
    override fun invoke() = LinearLayout(owner.container.context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}

/*
 * Builds a new cart badge view over the binding's cart holder, with the group config, on each
 * call.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.storylypresenter.cart.CartBadgeView

internal class CartViewHolderProvider(
    private val group: ReelsGroupView
) : () -> CartBadgeView {

    override fun invoke(): CartBadgeView =
        CartBadgeView(group.binding.stCartViewHolder, group.config)
}

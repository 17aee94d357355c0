/*
 * Like PrimaryViewGetter, returns CartBadgeView.createTextView's result for the owner.
 */
package com.fentavio.peltedor.storylypresenter.cart

internal class SecondaryViewGetter(private val owner: CartBadgeView) : () -> Any {
    override fun invoke(): Any = CartBadgeView.createTextView(owner)
}

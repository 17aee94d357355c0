/*
 * Returns whatever CartBadgeView.createTextView builds for the owner, typed as Any.
 */
package com.fentavio.peltedor.storylypresenter.cart

internal class PrimaryViewGetter(private val owner: CartBadgeView) : () -> Any {
    override fun invoke(): Any = CartBadgeView.createTextView(owner)
}

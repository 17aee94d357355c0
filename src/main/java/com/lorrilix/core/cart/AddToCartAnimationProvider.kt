/*
 * Holds one process-wide animator that can be replaced, starting with the default one.
 */
package com.lorrilix.core.cart

object AddToCartAnimationProvider {
    @JvmStatic
    var animator: AddToCartAnimator = DefaultAddToCartAnimator()
}

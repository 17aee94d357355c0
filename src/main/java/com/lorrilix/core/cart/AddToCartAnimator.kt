/*
 * Declares the cart animations a host can swap in. Add and remove each take a context, a
 * container, the source image and the cart button; only add accepts optional start and end
 * callbacks.
 */
package com.lorrilix.core.cart

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

interface AddToCartAnimator {

    fun doAddToCartAnimation(
        context: Context,
        container: ViewGroup,
        source: ImageView,
        cartButton: CartButton,
        startAction: Runnable?,
        endAction: Runnable?
    )

    fun doRemoveFromCartAnimation(context: Context,
                                  container: ViewGroup,
                                  source: ImageView,
                                  cartButton: CartButton)

    fun setAnimatedImageViewElevation(elevation: Float)

}

/*
 * Defines what a product row with an add-to-cart control must offer: its views, binding of product
 * data, and later quantity, price and listener updates.
 */
package com.lorrilix.core.views.list_items

import android.view.View
import android.widget.ImageView

import com.lorrilix.core.views.quantity.CartQuantityLayout
import com.lorrilix.core.views.quantity.CartQuantityLayoutListener

interface AddToCartProductLayout {
    val view: View
    val productImageView: ImageView
    val ageVerificationView: View?


    val quantityLayout: CartQuantityLayout?

    fun bindProduct(productData: AddToCartProductLayoutData)
    fun updateQuantity(quantity: Int, animated: Boolean)

    /**
     * Only discountedPrice is required; basePrice, priceDescription and pricePerUnit may be null.
     */
    fun updatePrice(
            discountedPrice: Double,
            basePrice: Double?,
            priceDescription: String?,
            pricePerUnit: String?,
            priceBold: Boolean
    )

    fun setCartQuantityListener(layoutListener: CartQuantityLayoutListener)

}

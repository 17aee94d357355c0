/*
 * Receives the actions from add-to-cart rows: decreasing, increasing with the product image and
 * optional badge and quantity views, increasing items that carry an addToCartAction, and opening
 * item details.
 */
package com.lorrilix.core.search.category

import android.view.View
import android.widget.ImageView
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity

interface CartItemListener {
    fun onRemoveItemFromCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView)
    fun onAddItemToCart(uiProductWithQuantity: UIProductWithQuantity, view: ImageView, ageVerificationBadgeView: View?, quantityView: View?)
    fun onAddActionInputProductToCart(uiProductWithQuantity: UIProductWithQuantity)
    fun onShowItemDetails(uiProductWithQuantity: UIProductWithQuantity)
}

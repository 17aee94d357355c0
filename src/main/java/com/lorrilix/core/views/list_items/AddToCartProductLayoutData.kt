/*
 * Carries the input to bindProduct: the product with its quantity, a single-item price emphasis
 * flag and an optional remove-last-piece mode.
 */
package com.lorrilix.core.views.list_items

import com.lorrilix.core.ui_datamodel.UIProductWithQuantity
import com.lorrilix.core.views.quantity.QuantityButton

data class AddToCartProductLayoutData(
        val uiProductWithQuantity: UIProductWithQuantity,
        val emphasizeSingleItemPrice: Boolean,
        val quantityMode: QuantityButton.RemoveLastPieceMode?)

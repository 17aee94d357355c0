/*
 * Handles a quantity change for one cart item by setting the sheet to Loading. It then passes the
 * item, the new quantity and two result handlers to the sheet's onUpdateCart callback, and both
 * handlers share the caller's onComplete.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.storylypresenter.cart.list.CartListView

internal class UpdateCartItemHandler(
    private val sheet: CartBottomSheet,
    private val cartListView: CartListView
) : Function3<STRCartItem, Int, () -> Unit, Unit> {
    override fun invoke(
        cartItem: STRCartItem,
        newQuantity: Int,
        onComplete: () -> Unit
    ) {
        sheet.sheetState.setState(CartSheetState.Loading)

        val onResult = CartResultHandler(
            cartListView = cartListView,
            sheet = sheet,
            onComplete = onComplete
        )

        val onCartEventResultResult = CartEventResultHandler(
            cartListView = cartListView,
            sheet = sheet,
            onComplete = onComplete
        )

        // When onUpdateCart is null, nothing is sent and this method does not undo the Loading
        // state.
        sheet.onUpdateCart?.invoke(
            cartItem,
            newQuantity,
            onResult,
            onCartEventResultResult
        )
    }
}

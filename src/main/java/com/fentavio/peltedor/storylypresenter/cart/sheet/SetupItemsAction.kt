/*
 * A deferred action that loads the given cart items into the sheet's cart list view when invoked.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import com.fentavio.peltedor.data.managers.product.STRCartItem

internal class SetupItemsAction(
    private val sheet: CartBottomSheet,
    private val items: List<STRCartItem>
) : Function0<Unit> {
    override fun invoke() {
        sheet.cartListView.setup(items)
    }
}

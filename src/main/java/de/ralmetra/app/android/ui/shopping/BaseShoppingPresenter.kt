package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList

/**
 * Operations a shopping screen forwards from its list rows to the presenter.
 */
interface BaseShoppingPresenter {
    fun refreshList()

    fun removePosition(positionId: Long)

    fun updatePosition(number: String, info: ShoppingList.ProductPositionInfo, action: ShoppingMultiAction?)

    fun editPosition(contract: ShoppingEditPositionContract)
}

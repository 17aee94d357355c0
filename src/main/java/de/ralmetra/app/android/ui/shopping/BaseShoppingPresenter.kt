/*
 * Contract for a shopping presenter: refresh the list, remove a position by id, edit one through a
 * contract, and add a history position with an Action.
 */
package de.ralmetra.app.android.ui.shopping

import io.reactivex.functions.Action
import de.ralmetra.app.android.models.shopping.ShoppingList

interface BaseShoppingPresenter {
    fun refreshList()

    fun removePosition(positionId: Long)

    fun addHistoryPosition(searchTerm: String, position: ShoppingList.ProductPositionInfo, doFinally: Action)

    fun editPosition(contract: ShoppingEditPositionContract)
}

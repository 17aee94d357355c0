package com.google.android.material.sidesheet

import de.ralmetra.app.android.business.shopping.rxSave
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter
import io.reactivex.Completable
import io.reactivex.functions.Function

/**
 * The shopping presenter's position edit (ShoppingPresenter.editPosition): the found position
 * gets the entered quantity, or is deleted when the quantity is 0 or less (the finish action then
 * treats it as removed); the lists are published afterwards either way.
 */
class EditPositionFunction(
    @JvmField val presenter: ShoppingPresenter,
    @JvmField val quantity: Int
) : Function<ShoppingList.Position, Completable> {

    override fun apply(position: ShoppingList.Position): Completable {
        val manager = presenter.shoppingManager
        return if (quantity > 0) {
            manager.shoppingDataStorage.rxSave(position.copy(quantity = quantity))
                .ignoreElement()
                .andThen(manager.publishShoppingLists())
        } else {
            manager.deletePositionAndRefresh(position)
        }
    }
}

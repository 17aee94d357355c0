/*
 * Runs as a mapping step on a shopping list. It looks up the stored position for the code in that
 * list, also passing the product's EAN when product info is given. It then saves through
 * SavePositionFunction and continues with ShoppingManagerHandler kind 6, returning the composed
 * stream unsubscribed.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Looks up the position for a code in the given shopping list and saves it.
 */
class ShoppingPositionLookup(
    val manager: ShoppingManager,
    val productInfo: ShoppingList.ProductPositionInfo?,
    val code: String,
    val origin: ShoppingList.Position.Origin
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        // A null list throws at the !! below; the same list is also handed to
        // SavePositionFunction.
        val shoppingList = input as ShoppingList?

        val shoppingListId = shoppingList!!.id

        val productInfo = productInfo
        val ean = productInfo?.ean
        val storage = manager.shoppingDataStorage

        @Suppress("UNCHECKED_CAST")
        return storage.rxFindPosition(shoppingListId, code, ean)
                .flatMap(SavePositionFunction(manager, origin, code, productInfo, shoppingList))
                .flatMap(ShoppingManagerHandler(manager, 6) as Function<Any, SingleSource<Any>>)
    }
}

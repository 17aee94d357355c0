package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.models.shopping.ShoppingList
import io.reactivex.Maybe
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Step of ShoppingPresenter.addPromotionPosition (its error handler reports "deleting position by
 * title and/or ean"): kind 0 deletes the list's position with the promotion's title and EAN and
 * emits it, or completes empty when the list has none.
 */
class ShoppingListStockMerger(
    @JvmField val manager: ShoppingManager,
    @JvmField val title: String,
    @JvmField val ean: String,
    @JvmField val kind: Int
) : Function<ShoppingList, Maybe<ShoppingList.Position>> {

    override fun apply(shoppingList: ShoppingList): Maybe<ShoppingList.Position> =
        rxMaybe { manager.shoppingDataStorage.deletePosition(shoppingList.id, title, ean) }
}

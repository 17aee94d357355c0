/*
 * Plays two roles, and the constructor fields mean different things in each. As a Consumer, it
 * handles the Optional result of adding a shopping position: it ends loading, and on an empty
 * result it only shows content. With a present result it runs the completion action, sends three
 * tracking calls and tells the display about the position. As a Function, it asks the shopping
 * manager for a history item by list id, title and EAN. In the Consumer role, action and extra are
 * an Action and a ListChangeBehavior; in the Function role, they are a title and an EAN.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.persistence.dao.ProductDaoAction
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.DorsalinTrackingEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken
import de.ralmetra.tracking.models.ProductTrackable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.LinkedHashMap
import java.util.Optional
import kotlinx.collections.immutable.toImmutableMap

class ShoppingPresenterCallback(
    @JvmField val presenter: Presenter<*>,
    @JvmField val action: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Consumer<Any>, Function<Any, Any> {
    override fun accept(value: Any) {
        val presenter = presenter as ShoppingPresenter
        val complete = action as Action?
        val itemIncrementListener =
            extra as ShoppingDisplay.ListChangeBehavior?
        val result = value as Optional<*>
        (presenter.display as ShoppingDisplay).setLoading(false)
        // An empty Optional means no position came back, so the content is shown and no tracking
        // or completion runs.
        if (!result.isPresent) {
            (presenter.display as ShoppingDisplay).showContent()
            return
        }
        // The completion action runs before the display changes and before any tracking.
        complete?.run()
        (presenter.display as ShoppingDisplay).showEmptyState()
        val position = result.get() as ShoppingListItem.ShoppingPositionItemDisplay
        val tracking = presenter.tracking
        val title = position.title
        val quantity = position.quantity
        val info = position.productPositionInfo
        // A position without product info was typed in as free text and gets no ProductTrackable.
        val productTrackableOf = if (info == null) {
            null
        } else {
            ProductTrackable.of(info.ean, info.title, info.brand)
        }
        val storeId = presenter.storeId
        // The entered name goes with the event (ProductDaoAction kind 17); a free-text entry has no
        // product to attach.
        tracking.track(
            if (productTrackableOf != null) {
                buildProductEvent("shoppingList_shoppingItemAdded", productTrackableOf) { ProductDaoAction(title, 17).invoke(this) }
            } else {
                buildEvent("shoppingList_shoppingItemAdded") { ProductDaoAction(title, 17).invoke(this) }
            }
        )
        tracking.trackAdjustToken(AdjustToken.ShoppingListShoppingItemAdded)
        // LinkedHashMap keeps the order of insertion, and exactly one of item_ean or
        // entered_item_name is added. For example, a product with EAN e, quantity 2 and store 7
        // gives action, item_ean=e, quantity="2" and selected_store="store_7".
        val map = LinkedHashMap<String, String>()
        map.put("action", "add_to_wishlist")
        if (productTrackableOf != null) {
            val ean = productTrackableOf.ean
            map.put("item_ean", ean)
        }
        if (productTrackableOf == null) {
            map.put("entered_item_name", title)
        }
        map.put("quantity", quantity.toString())
        // selected_store is left out when the presenter has no store id.
        if (storeId != null) {
            map.put("selected_store", "store_".plus(storeId))
        }
        val immutable = map.toImmutableMap()
        tracking.track(DorsalinTrackingEvent("shopping_list_update", immutable))
        if (quantity == 1) {
            (presenter.display as ShoppingDisplay).onPositionDecremented(position, itemIncrementListener)
        } else {
            (presenter.display as ShoppingDisplay).onPositionIncremented(position, itemIncrementListener)
        }
    }

    /**
     * value is the list id, which both branches pass on with the title and the EAN. Kind 1 reads
     * the manager from a ShoppingHistoryPresenter, and any other kind reads it from a
     * ShoppingPresenter.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            1 -> {
                val historyPresenter = presenter as ShoppingHistoryPresenter
                val shoppingManager = historyPresenter.shoppingManager
                val title = action as String
                val ean = extra as String?
                val listId = value as Long
                return shoppingManager.findHistoryItem(listId, title, ean)
            }
            else -> {
                val shoppingPresenter = presenter as ShoppingPresenter
                val shoppingManager = shoppingPresenter.shoppingManager
                val title = action as String
                val ean = extra as String?
                val listId = value as Long
                return shoppingManager.findHistoryItem(listId, title, ean)
            }
        }
    }
}

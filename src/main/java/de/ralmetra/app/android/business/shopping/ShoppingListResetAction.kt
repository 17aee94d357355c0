/*
 * Acts as an Action chosen by kind: kind 0 clears the manager's fetching flag, and any other kind
 * tracks a shopping-list-cleared event.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.tracking.event.buildEvent
import io.reactivex.functions.Action

class ShoppingListResetAction(
    val manager: ShoppingManager,
    val kind: Int
) : Action {
    override fun run() {
        if (kind != 0) {
            manager.tracking.track(buildEvent("shoppingList_shoppingListCleared", null))
        } else {
            manager.isFetching = false
        }
    }
}

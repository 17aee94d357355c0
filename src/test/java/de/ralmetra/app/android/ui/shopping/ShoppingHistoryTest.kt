/*
 * Fills the current shopping list through ShoppingManager and clears it through the data storage.
 * It then starts ShoppingHistoryActivity and checks that its history rows carry exactly the added
 * titles. launch() comes after the clear, so the activity's first load already sees the history.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Intent
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.storeAccount
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Shopping history job: ShoppingHistoryActivity, as the shopping list's history button opens it, lists what was on a finished list. */
@RunWith(RobolectricTestRunner::class)
class ShoppingHistoryTest {

    private fun launch(): ShoppingHistoryActivity {
        publishSyncManager()
        internetOn()
        return Robolectric.buildActivity(ShoppingHistoryActivity::class.java, Intent(app, ShoppingHistoryActivity::class.java)).setup().get()
    }

    @Test
    fun historyListsThePositionsOnceAdded() {
        storeAccount()
        val shopping = deps().shoppingManager()
        listOf("Milch", "Brot").forEach { shopping.addPositionToCurrentList(it, ShoppingList.Position.Origin.INPUT, null).blockingGet() }
        // the list is done: its positions go to the history
        runBlocking { deps().shoppingDataStorage().clearList(shopping.getOrCreateShoppingList().blockingGet()) }

        val activity = launch()
        // Reading adapter may throw before the activity has set it up. runCatching turns that into
        // null, so idleUntil keeps idling until items exists.
        val rows = idleUntil { runCatching { activity.adapter }.getOrNull()?.items }

        // Compared as sets, so row order and any rows that are not history items do not matter.
        assertEquals(setOf("Milch", "Brot"), rows.filterIsInstance<ShoppingListItem.ShoppingHistoryItemDisplay>().map { it.title }.toSet())
    }
}

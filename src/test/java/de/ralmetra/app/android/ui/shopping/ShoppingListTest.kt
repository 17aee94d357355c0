package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.coupon.seen
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import io.reactivex.functions.Action
import de.ralmetra.app.android.models.shopping.ShoppingList
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shopping list job: the shopping list tab loads its promotions and syncs the list when it opens; its ShoppingPresenter adds what the customer types to the current list. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun typedEntryIsAddedToTheCurrentList() {
        signInAs4711() // an account the stand-in knows: the list syncs with it when the tab opens
        internetOn()
        seedRemoteConfig(app) // the tab's maintenance check answers from it (no fetch left behind)
        val fragment = openInMain<ShoppingListFragment>(openTab(Tab.SHOPPING_LIST))
        idleUntil { fragment.mPresenter.promotionEanLists } // the promotions the positions are matched against
        idleUntil { true.takeIf { "GET /shoppinglist.ws/get" in server.seen() } } // and the list's first sync
        var done = false

        fragment.mPresenter.addPosition("Milch", SearchResultSet.INPUT, null, Action { done = true })
        idleUntil { done.takeIf { it } }

        val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
        assertEquals(listOf("Milch" to ShoppingList.Position.Origin.INPUT), deps().shoppingDataStorage().let { storage ->
            kotlinx.coroutines.runBlocking { storage.loadPositions(list.id) }.map { it.title to it.origin }
        })
    }
}

/*
 * Drives the promotion manager from the app's dependency graph against a local AppServer. The
 * tests cover a fetch by EAN list, a sync followed by a read of the filtered tab, and the same
 * promotion written twice to storage. The remote config fetched during a test is forgotten after
 * it, so each test starts without it. Blocking calls turn each Rx step into a plain sequence, so
 * every assertion sees finished work.
 */
package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.internetOn
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.account.AccountId
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.filter.FilterItem
import de.ralmetra.app.web.promotion.model.PromotionDto
import de.ralmetra.app.web.promotion.model.PromotionImageDto
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Promotions tab: the promotion manager syncs the weekly EAN lists from promotion.ws and lists the promotions of the lists
 * visible now, each fetched from promotion.ws.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    /**
     * Port 0 lets the system choose a free port; one server serves every test.
     */
    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs after each test so fetched config does not carry into the next one.
     */
    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    @Test
    fun promotionsOfTheListedEansAreFetchedAndOnesTheServerLacksLeftOut() {
        val manager = deps().promotionManager()

        // The middle EAN is one the server has no promotion for; it drops out of the result
        // instead of failing the whole fetch.
        val promotions = manager.getPromotionsByIds(listOf("4000000000028", "4999999999999", "4000000000011")).blockingGet()

        // Name and price are compared as pairs; the price is turned into a Double so 0.95 and 1.95
        // compare by value.
        assertEquals(listOf("Lippenbalsam" to 0.95, "Handcreme Intensiv" to 1.95), promotions.map { it.name to it.price!!.toDouble() })
    }

    @Test
    fun theTabListsThisWeeksPromotionsAfterTheSync() {
        internetOn()
        val manager = deps().promotionManager()

        // blockingGet waits for the whole sync before the tab is read, otherwise the lists could
        // still be empty.
        manager.syncPromotions(Trigger.Undefined).blockingGet()
        // blockingFirst takes the first tab state emitted for the default filter and the given
        // shopping list.
        val tab = manager.getFilteredPromotions(FilterItem(), true, Single.just(ShoppingList(1, AccountId("100000004711"), "Einkauf"))).blockingFirst()

        // week 0's list is visible now, week 1's (4000000000035) not yet
        assertEquals(listOf("4000000000011", "4000000000028"), tab.items.map { (it as PromotionDisplayModel).productId })
    }

    @Test
    fun aPromotionFetchedAgainIsStoredAgainWithItsImages() = runBlocking {
        // The storage is reached through the manager, the same instance the manager itself writes
        // to.
        val storage = deps().promotionManager().dataStorage
        val images = listOf(PromotionImageDto(imageUrl = "https://images.example/p/4000000000011.png"))

        // Two writes with the same EAN and origin, differing only in name.
        storage.syncWebDetailResponse(PromotionDto(ean = "4000000000011", name = "Alt", imagesFromWeb = images), PromotionV2.Origin.PROMOTIONS)
        storage.syncWebDetailResponse(PromotionDto(ean = "4000000000011", name = "Neu", imagesFromWeb = images), PromotionV2.Origin.PROMOTIONS)

        // Reading back the second name shows the second write replaced the first rather than being
        // skipped as already stored.
        assertEquals("Neu", storage.getPromotionByEan("4000000000011").get().name)
    }
}

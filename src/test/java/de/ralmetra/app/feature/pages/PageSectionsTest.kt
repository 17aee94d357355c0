package de.ralmetra.app.feature.pages

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.forgetFetchedRemoteConfig
import de.ralmetra.app.android.ui.home.publishSyncManager
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.lottery.joinLottery77
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.page.PageFragment
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import de.ralmetra.app.feature.pages.ui.PageUiState
import de.ralmetra.app.feature.pages.ui.PageViewModel
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.servers.app.AppServer

/**
 * The CMS page's sections (PagesFactory over page.ws): a page opened with to_page builds each kind of section the page
 * service sends, with the coupons, products and campaigns the sections name.
 */
@RunWith(RobolectricTestRunner::class)
class PageSectionsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun forgetConfig() = forgetFetchedRemoteConfig()

    /**
     * Opens [page] on the main screen with the Choreographer paused (the page's images shimmer while they load, an
     * endless animation: frames come only as the clock moves on) and hands [check] its view model and its sections once
     * [count] of them resolved; the screen goes before the frames run again.
     */
    private fun onLoadedPage(page: String, count: Int, check: (PageViewModel, List<Any>) -> Unit) {
        ShadowChoreographer.setPaused(true)
        publishSyncManager()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntentForTab(app, null, R.id.to_page).putExtra("page", page)).setup()
        var content: List<Any>? = null
        val scope = MainScope()
        try {
            val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val model = idleWithClockUntil { host.childFragmentManager.primaryNavigationFragment as? PageFragment }.viewModel
            scope.launch { model.uiState.collect { content = (it as? PageUiState.Success)?.page?.content } }
            check(model, idleWithClockUntil { content?.takeIf { it.size == count } })
        } finally {
            scope.cancel()
            main.pause().stop().destroy()
            ShadowChoreographer.setPaused(false)
            resumeComposeDispatcher()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aPageShowsEachKindOfSectionThatPageWsServes() {
        storeCoupons(couponDto("c-102", "2400000001026", "2 für 1"))
        signInAs4711()

        // the page's products (commerce search), coupons (stored) and highlighted campaigns (campaign sync) resolve one by one
        onLoadedPage("/pflege", 9) { model, content ->
            assertEquals(listOf("Stage", "TeaserWithText", "Accordion", "CouponCarousel", "ProductCarousel", "LoyaltyCampaignCarousel",
                "NavigationPillCarousel", "RichMediaCarousel", "SimpleBanner"), content.map { it::class.simpleName })
            assertEquals("Pflege im Winter", (content[0] as PageComponent.Stage).headline)
            assertEquals(listOf("c-102"), (content[3] as PageComponent.CouponCarousel).coupons.map { it.id })
            assertEquals(listOf("Handcreme Intensiv"), (content[4] as PageComponent.ProductCarousel).products.map { it.name })
            assertEquals(listOf(301L), (content[5] as PageComponent.LoyaltyCampaignCarousel).campaigns.map { it.id.value })

            // a product card's shopping-list action puts the product on the current list
            model.addToShoppingList((content[4] as PageComponent.ProductCarousel).products.first())
            val list = deps().shoppingManager().getOrCreateShoppingList().blockingGet()
            idleWithClockUntil { runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }.takeIf { it.isNotEmpty() } }
            assertEquals(listOf("Handcreme Intensiv"), runBlocking { deps().shoppingDataStorage().loadPositions(list.id) }.map { it.title })
        }
    }

    @Test
    fun aJoinedLotteryShowsInThePagesCollectionCampaignCarousel() {
        // the lottery coupon lottery-77 (a Lego-type lottery) goes into the wallet when the account joins
        joinLottery77(server)
        runBlocking { deps().phantomTokenRepository().refresh() }

        // the account's personalised content names lottery-77 for the page's collection campaigns
        onLoadedPage("/lotterie", 1) { _, content ->
            assertEquals(listOf("lottery-77"), (content.single() as PageComponent.CollectionCampaignCarousel).campaigns.map { it.id })
        }
    }
}

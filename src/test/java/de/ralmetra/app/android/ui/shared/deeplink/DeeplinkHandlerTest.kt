package de.ralmetra.app.android.ui.shared.deeplink

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.CouponDetailsFragment
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.signInAs4711
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.product.ProductDetailsFragment
import de.ralmetra.app.android.ui.product.ProductDetailsViewModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.purchases.PurchasesFragment
import de.ralmetra.app.android.ui.system.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ralmetra://… links through the DeeplinkHandler of the app's graph (as the splash screen's view model holds it). */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After
    fun signOut() = runBlocking { deps().accountManager().clearAccount() }

    private val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(RuntimeEnvironment.getApplication())).create().get()
    private val handler = ViewModelProvider(splash)[SplashScreenViewModel::class.java].deeplinkHandler

    private fun open(link: String): Boolean = handler.resolveUri(splash, Uri.parse(link)).blockingGet()

    @Test
    fun linksOpenTheirScreens() {
        assertEquals(true, open("ralmetra://more"))
        val more = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, more.component?.className)
        assertEquals(R.id.more_tab, more.getIntExtra("selected_tab_id", 0))

        assertEquals(true, open("ralmetra://settings"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertEquals(true, open("ralmetra://settings/newsletters"))
        assertEquals(NewsletterActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun unknownHostsSchemesAndPathsOpenNothing() {
        assertEquals(false, open("ralmetra://nowhere"))
        assertEquals(false, open("https://more"))
        assertEquals(false, open("ralmetra://settings/nowhere"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aProductLinkOpensTheProductsDetailsInTheShoppingTab() {
        signIn(server)
        assertEquals(true, open("ralmetra://product?ean=4066447000011"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(R.id.shopping_tab, link.getIntExtra("selected_tab_id", 0))

        val details = openInMain<ProductDetailsFragment>(link)
        assertEquals("4066447000011", details.requireArguments().getString("ean"))
        // the product as the product service describes it, in the screen's state
        val viewModel = ViewModelProvider(details)[ProductDetailsViewModel::class.java]
        assertEquals("Kamille Shampoo 300 ml", idleUntil { (viewModel.state.value as? UiState.Success)?.data }.name)
    }

    @Test
    fun aCouponLinkOpensTheCouponsDetailsWithItsButtonInTheCouponsTab() {
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        assertEquals(true, open("ralmetra://coupon/detail?id=c-diapers"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(R.id.coupons_tab, link.getIntExtra("selected_tab_id", 0))

        val details = openInMain<CouponDetailsFragment>(link)
        // the coupon (brand and title) with its button, which the link asks for
        val shown = idleUntil { texts(details.requireView()).takeIf { "Mimo Diapers 2 for 1" in it } }
        assertTrue("Coupons btn redeem" in shown)
    }

    @Test
    fun purchaseLinksOpenThePurchasesOnTheirPage() {
        signInAs4711()
        assertEquals(true, open("ralmetra://purchases/online"))
        val online = openInMain<PurchasesFragment>(shadowOf(splash).nextStartedActivity)
        assertEquals(false, online.purchasesViewModel.storeReceiptsSelectedState.value)

        assertEquals(true, open("ralmetra://purchases"))
        val link = shadowOf(splash).nextStartedActivity
        assertEquals(true, link.getBooleanExtra("isStoreReceiptsSelected", false))
    }
}

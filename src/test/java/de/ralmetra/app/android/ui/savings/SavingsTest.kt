package de.ralmetra.app.android.ui.savings

import de.ralmetra.app.android.ui.home.clearKeyValueStore
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.ui.coupon.signIn
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.splash.SplashScreenViewModel
import de.ralmetra.app.android.ui.system.texts
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** Wallet job "savings": the savings link opens the wallet, which shows the coupons the account redeemed lately and what they saved. */
@RunWith(RobolectricTestRunner::class)
class SavingsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * The app's key-value store outlives a test in this JVM; the login this test's sign-in stands for clears it
     * (AccountDataStorage.clearOldAccountAndSaveNewAccount). Kept, an earlier test's sync times there (another account's
     * failed savings sync is stamped too) made the savings screen's sync skip this account's savings: no totals, 0.0.
     */
    @Before @After
    fun freshStore() = clearKeyValueStore()

    @Test
    fun savingsLinkShowsTheRecentlyRedeemedCouponsAndTheirSavings() {
        signIn(server)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, SplashScreen.Intents.createIntent(RuntimeEnvironment.getApplication())).create().get()
        ViewModelProvider(splash)[SplashScreenViewModel::class.java].deeplinkHandler.resolveUri(splash, Uri.parse("ralmetra://wallet/savings")).blockingGet()

        val savings = openInMain<SavingsFragment>(shadowOf(splash).nextStartedActivity)
        val items = idleUntil { savings.adapter.items.takeIf { it.isNotEmpty() } }

        // of the account's two redemptions only the soap's lies within the last 30 days; since signup both saved 2.05
        val header = items.first() as RedeemedCouponListItem.Header
        assertEquals(0.45, header.totalSavings, 0.001)
        assertEquals(2.05, header.redeemedSavings, 0.001)
        assertEquals(listOf("Soap -10%"), items.filterIsInstance<RedeemedCouponListItem.Coupon>().map { it.coupon.title })
        assertTrue("0.45 €" in idleUntil { texts(savings.requireView()).takeIf { "Soap -10%" in it } })
    }
}

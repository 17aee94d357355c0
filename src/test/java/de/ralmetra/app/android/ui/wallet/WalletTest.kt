/*
 * Stores an account and its profile, syncs the coupons from the test server and moves one coupon
 * into the wallet. It then opens the wallet through the customer card button and checks both the
 * view model's success data and the count shown on screen.
 */
package de.ralmetra.app.android.ui.wallet

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.coupon.CouponsFragment
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.storeProfile
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.web.account.model.AccountDto
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.servers.app.AppServer

/** Wallet job: the bar's customer card button opens the wallet tab, which shows the customer card's QR code and counts the coupons the coupon service took into the wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    companion object {
        lateinit var server: AppServer
        /**
         * The server is started once for the class and the app is pointed at it before any test
         * runs; it is stopped after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun walletTabShowsTheCardCodeAndCountsTheActivatedCoupons() {
        // The account is stored first because the profile, the coupon sync and the wallet toggle
        // below all run for it, and the wallet later shows its id.
        runBlocking { deps().accountDataStorage().setAccount(AccountDto("100000004711", "ah-100000004711", "cp-100000004711", "ad-100000004711")) }
        storeProfile()
        val coupons = deps().couponManager().couponRepository
        runBlocking { coupons.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        // Toggling the one coupon "c-shampoo" takes it into the wallet, which is why the count
        // below is 1; blockingGet waits for the toggle to finish.
        deps().walletManager().toggleCoupon(runBlocking { coupons.getCouponById("c-shampoo") }!!).blockingGet()

        // the bar's middle button (the customer card) opens the wallet tab, from the coupons tab here
        val main = openInMain<CouponsFragment>(openTab(Tab.COUPONS)).requireActivity()
        main.findViewById<View>(R.id.customer_card_fab)!!.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = idleUntil { host.childFragmentManager.primaryNavigationFragment as? WalletFragment }
        // The view model publishes its state later, so idleUntil runs the main looper past any
        // non-success state until a Success carrying data appears.
        val model = idleUntil { (fragment.viewModel.stateLiveData.value as? UiState.Success)?.data }

        assertEquals("100000004711", model.accountId)
        assertEquals(1, model.couponsInWalletCount)
        assertTrue(model.qrCodeBitmap.width > 0)
        assertEquals(WalletUiModel.ContainerContent.None, model.containerContent)
        // and the tab shows them: the count stands on the screen
        shadowOf(Looper.getMainLooper()).idle()
        val count = fragment.requireView().findViewById<TextView>(R.id.wallet_couponsyt_title)!!
        // This check fails if the count is hidden or laid out off screen, so the text asserted
        // next is the text the user actually sees.
        assertTrue(count.getGlobalVisibleRect(Rect()))
        assertEquals("Coupons in your wallet: 1", count.text.toString())
    }
}

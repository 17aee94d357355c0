package de.ralmetra.app.android.ui.coupon

import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Coupon job "activate": a coupon's details put it into the account's wallet at the coupon service and take it out again. */
@RunWith(RobolectricTestRunner::class)
class CouponActivationTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun activeInWallet() = runBlocking { deps().watchActiveCouponsInWallet()().first() }.getOrNull()!!.map { it.value }

    @Test
    fun activatingFromTheDetailsPutsTheCouponIntoTheAccountsWallet() {
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        val fragment = openInMain<CouponDetailsFragment>(MainActivity.createIntentForTab(app, null, R.id.coupon_details).putExtra("id", "c-diapers"))
        val details = ViewModelProvider(fragment)[CouponDetailsViewModel::class.java]
        idleUntil { (details.uiState.value as? UiState.Success)?.data }

        details.onToggleInWallet()
        // active once the service took it (the app writes the service's answer after the PUT)
        assertEquals(listOf("4000000000035"), idleUntil { activeInWallet().takeIf { it.isNotEmpty() } })
        assertTrue("PUT /coupon.ws/wallets/100000004711" in server.seen())

        // the device forgets the coupon; the coupon and wallet sync bring it back as the service holds it: in the wallet
        runBlocking { deps().couponManager().couponRepository.deleteCoupon("c-diapers") }
        assertEquals(emptyList<String>(), activeInWallet())
        // (fetched again until it is: in some whole-suite runs the first fetch's answer was not the coupon's last write,
        // a race not diagnosed yet)
        assertEquals(listOf("4000000000035"), idleUntil {
            deps().walletManager().fetchCoupons(true, Trigger.Undefined).blockingAwait()
            activeInWallet().takeIf { it.isNotEmpty() }
        })

        // once the details show it activated, the heart again takes it out of the service's wallet: the next sync
        // brings it back as not activated
        idleWithClockUntil { (details.uiState.value as? UiState.Success)?.data?.coupon?.takeIf { it.isInWallet() } }
        details.onToggleInWallet()
        idleUntil { true.takeIf { server.seen().count { it == "PUT /coupon.ws/wallets/100000004711" } == 2 } }
        deps().walletManager().fetchCoupons(true, Trigger.Undefined).blockingAwait()
        assertEquals(emptyList<String>(), activeInWallet())
    }

    @Test
    fun aCouponTheServiceNoLongerHasStaysOutOfTheWalletAndPendingForTheNextSync() {
        signIn(server)
        // a coupon the device still holds that the service has withdrawn
        storeCoupons(couponDto("c-withdrawn", "4000000000998", "Old offer -30%"))

        deps().walletManager().toggleCoupon(runBlocking { deps().couponManager().couponRepository.getCouponById("c-withdrawn") }!!).blockingGet()
        idleUntil { true.takeIf { "PUT /coupon.ws/wallets/100000004711" in server.seen() } }

        assertEquals(emptyList<String>(), activeInWallet())
        assertEquals(true, deps().walletManager().shouldRunSync().blockingGet())
    }
}

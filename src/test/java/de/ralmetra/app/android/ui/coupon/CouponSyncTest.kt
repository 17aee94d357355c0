package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import org.junit.AfterClass
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.ui.home.deps
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/** Coupon job "the coupon list": the coupons tab lists the coupons the app's coupon sync fetched from the coupon service. */
@RunWith(RobolectricTestRunner::class)
class CouponSyncTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun theCouponsTabListsTheAccountsCouponsAfterTheSync() {
        signIn(server)
        // the coupon and wallet part of the sync the coupons tab's pull-to-refresh runs
        deps().walletManager().runSync(true, SyncSource.CouponsPullToRefresh).blockingAwait()

        val fragment = openInMain<CouponsFragment>(openTab(Tab.COUPONS))
        val model = idleUntil { (fragment.viewModel.viewState.value as? UiState.Success)?.data }

        // not yet activated, by priority; the store's in-store coupon is not offered in the app
        assertEquals(listOf("Diapers 2 for 1", "Diapers XL 2 for 1", "Shampoo -20%", "Soap -10%"), model.otherCoupons.map { it.title })
    }
}

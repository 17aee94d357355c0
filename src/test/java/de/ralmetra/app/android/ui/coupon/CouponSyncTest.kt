package de.ralmetra.app.android.ui.coupon

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.home.clearKeyValueStore
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.idleWithClockUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.app.AppServer

/**
 * Coupon job "the coupon list": the coupons tab lists the coupons that the main screen's sync on resume fetched from
 * the coupon service, and keeps them when the user comes back from a coupon's details or from another tab.
 */
@RunWith(RobolectricTestRunner::class)
class CouponSyncTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun titles(fragment: CouponsFragment) =
        idleWithClockUntil { (fragment.viewModel.viewState.value as? UiState.Success)?.data?.takeIf { it.otherCoupons.isNotEmpty() } }.otherCoupons.map { it.title }

    @Test
    fun theCouponsTabListsTheAccountsCouponsAfterTheSync() {
        clearKeyValueStore() // as a login does: each sync's last run is forgotten (an earlier test's sync held the next one back)
        signIn(server)

        val fragment = openInMain<CouponsFragment>(openTab(Tab.COUPONS))

        // not yet activated, by priority; the store's in-store coupon is not offered in the app
        val coupons = listOf("Diapers 2 for 1", "Diapers XL 2 for 1", "Shampoo -20%", "Soap -10%")
        assertEquals(coupons, titles(fragment))
        assertEquals(true, "GET /coupon.ws/wallets/100000004711" in server.seen())

        // a coupon's details and back, then another tab and back: the tab's saved views come back with the list
        val nav = NavHostFragment.findNavController(fragment)
        val screens = fragment.parentFragmentManager
        nav.navigate(R.id.coupon_details, bundleOf("id" to "c-soap"))
        idleWithClockUntil { (screens.primaryNavigationFragment as? CouponDetailsFragment)?.view }
        nav.popBackStack()
        val back = idleWithClockUntil { (screens.primaryNavigationFragment as? CouponsFragment)?.takeIf { it.view != null } }
        assertEquals(coupons, titles(back))
        val bar = back.requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        bar.selectedItemId = R.id.more_tab
        idleWithClockUntil { nav.currentDestination?.id?.takeIf { it == R.id.more_tab } }
        bar.selectedItemId = R.id.coupons_tab
        val again = idleWithClockUntil { (screens.primaryNavigationFragment as? CouponsFragment)?.takeIf { it.view != null } }
        assertEquals(coupons, titles(again))
    }
}

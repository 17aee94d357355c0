package de.ralmetra.app.android.ui.coupon

import android.view.View
import android.widget.TextView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.idleUntil
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.search.filter.CouponFilterView
import de.ralmetra.app.android.ui.search.filter.CouponsFilterDialogFragment
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.system.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.servers.app.AppServer

/** Coupon job "filter and sort": the coupons tab's filter dialog counts the stored coupons by category and hands its choice back to the tab. */
@RunWith(RobolectricTestRunner::class)
class CouponFilterTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private lateinit var tab: CouponsFragment

    // the search settings are the app's singleton: the next test starts from the defaults again
    @After fun resetSettings() = tab.couponSearchSettingsHolder.resetToDefault()

    @Test
    fun aCategoryAndSortingChosenInTheFilterDialogBecomeTheTabsSearchSettings() {
        // the account's coupons: Shampoo and Soap are care coupons (category 1), the diapers are not
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        tab = openInMain(openTab(Tab.COUPONS))
        idleUntil { (tab.viewModel.viewState.value as? UiState.Success)?.data }

        // the toolbar's Filter opens the filter dialog
        val filter = laidOut { tab.mBinding.toolbar.toolbar.menu.findItem(R.id.action_filter_coupons)?.actionView }
        filter.performClick()
        val dialog = laidOut { tab.parentFragmentManager.fragments.filterIsInstance<CouponsFilterDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
        val care = tab.getString(CouponCategory.PFLEGE_DUFT.getCategoryLabelRes())
        val row = laidOut { rows(dialog.requireView()).firstOrNull { it.binding.label.text == care } }
        // the redemption channels' rows beside the categories
        assertTrue(rows(dialog.requireView()).map { it.binding.label.text.toString() }.containsAll(listOf("In store", "Online")))
        row.binding.checkBox.performClick()
        assertEquals(2, idleUntil { dialog.viewModel.filterModel.value?.takeIf { it.categories.any { c -> c.isSelected } } }.totalResultCount)
        dialog.requireView().findViewById<View>(R.id.sorting)!!.performClick()
        val sortings = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(sortings).onMenuItemClickListener.onMenuItemClick(sortings.menu.findItem(CouponSorting.EXPIRING_SOON.ordinal))
        idleUntil { dialog.viewModel.searchSettings.sorting.takeIf { it == CouponSorting.EXPIRING_SOON } }
        dialog.requireView().findViewById<View>(R.id.primary_button)!!.performClick()

        val settings = idleUntil { tab.couponSearchSettingsHolder.state.value.takeIf { it.categoryFilters.isNotEmpty() } }
        assertEquals(listOf(CouponCategory.PFLEGE_DUFT), settings.categoryFilters)
        assertEquals(CouponSorting.EXPIRING_SOON, settings.sorting)
        // the tab's search header shows the chosen category as a chip, and the tab lists that category's coupons alone
        assertTrue(laidOut { texts(tab.requireView()).takeIf { care in it } }.isNotEmpty())
        val listed = laidOut { (tab.viewModel.viewState.value as? UiState.Success)?.data?.takeIf { it.otherCoupons.size == 2 } }
        assertEquals(setOf("Shampoo -20%", "Soap -10%"), listed.otherCoupons.map { it.title }.toSet())
        // the Filter's badge counts the chosen filter
        assertEquals(listOf("Filter", "1"), texts(filter))
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** As idleUntil, the clock moving on so that the screens are laid out (the lists bind their rows on layout). */
    private fun <T : Any> laidOut(value: () -> T?): T = idleUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); value() }

    private fun rows(view: View): List<CouponFilterView> =
        if (view is CouponFilterView) listOf(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList()
}

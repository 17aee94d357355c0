package de.ralmetra.app.android.ui.dorrilia

import android.os.Looper
import androidx.fragment.app.Fragment
import dagger.hilt.android.EntryPointAccessors
import de.ralmetra.app.android.ui.system.SingletonDependencies
import de.ralmetra.app.web.coupon.model.CouponDto
import kotlinx.coroutines.runBlocking
import java.util.Date
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupListItem
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupViewModel.DorriLiaPopupViewState
import de.ralmetra.app.android.ui.dorrilia.result.DorriLiaClaimResultFragmentDirections
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.android.ui.system.seedRemoteConfig
import de.ralmetra.app.android.ui.system.texts
import androidx.recyclerview.widget.RecyclerView

/** Loyalty game job "popup": the new-tier popup the claim result opens, on tiers the test makes. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaPopupTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun tier(threshold: Int) =
        DorriLiaTierModel("tier $threshold", TierType.GIFT, null, null, threshold, null, null, null, arrayListOf())

    private lateinit var popup: Fragment

    /** Opens the popup as the claim result does (its Directions' arguments) and waits for its list. */
    private fun openPopup(points: Int, newPoints: Int, vararg thresholds: Int): DorriLiaPopupViewState.Loaded {
        // the game's coupon, stored as the coupon sync stores it; the popup reads it from the device
        runBlocking {
            EntryPointAccessors.fromApplication(app, SingletonDependencies::class.java).couponManager().couponRepository.syncCouponsWithDatabase(
                listOf(CouponDto(couponType = 0, ean = "4006381333931", id = "100000004711", onlyOnePerWallet = false, priority = 1, scanned = 0, title = "Lucky bag",
                    showFrom = Date(System.currentTimeMillis() - 86_400_000L), showTo = Date(System.currentTimeMillis() + 86_400_000L))), true)
        }
        de.ralmetra.app.android.ui.home.publishSyncManager() // the startup initializer that publishes the sync manager (the main screen syncs on resume; the host runs none)
        val activity = seedRemoteConfig(app).let { Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, MainNavigationController.Tab.MORE)).setup().get() }
        val tiersInfo = DorriLiaTiersInfoModel(ArrayList(thresholds.map(::tier)), "100000004711", points, 0, 10)
        activity.navigationController.navController.navigate(
            R.id.dorrilia_popup, (DorriLiaClaimResultFragmentDirections.toDorriliaPopup(tiersInfo, newPoints) as NavDirections).arguments
        )
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        popup = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val viewModel = ViewModelProvider(popup)[DorriLiaPopupViewModel::class.java]
        // the coupon of the game is looked up in the app's database off the main thread
        return idleUntil { viewModel.viewState.value } as DorriLiaPopupViewState.Loaded
    }

    private fun DorriLiaPopupViewState.Loaded.rows() = items.map {
        when (it) {
            is DorriLiaPopupListItem.Header -> app.getString(it.titleResId)
            is DorriLiaPopupListItem.Tier -> "${it.tier.threshold}@${it.position}"
            else -> it.toString()
        }
    }

    @Test
    fun newPointsListTheTiersTheyReachThenAllReachedTiers() {
        val state = openPopup(points = 3, newPoints = 2, 2, 4, 5, 8)

        val newTier = app.getString(R.string.info_on_new_tier_headline)
        val overview = app.getString(R.string.tiers_headline)
        assertEquals(listOf(newTier, "4@-1", "5@-1", overview, "2@2", "4@4", "5@5"), state.rows())
        assertEquals("Lucky bag", state.optionalCoupon.get().title)
    }

    @Test
    fun theHeaderRowsShowTheHeadlinesTheListGivesThem() {
        openPopup(points = 3, newPoints = 2, 2, 4, 5, 8)

        val list = popup.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // the header row as the popup's adapter binds it (the sheet's list isn't laid out here)
        val adapter = idleUntil { list.adapter?.takeIf { it.itemCount > 0 } }
        val header = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals(listOf(app.getString(R.string.info_on_new_tier_headline)), texts(header.itemView))
    }

    @Test
    fun pointsBeyondTheLastTierShowTheNextTierOnly() {
        val state = openPopup(points = 7, newPoints = 3, 2, 8)

        assertEquals("8@-1", state.rows()[1])
        assertEquals(listOf("2@2", "8@8"), state.rows().drop(3))
    }

    @Test
    fun newPointsPastTheLastTierListTheTierTheyReach() {
        // 5 points and 5 claimed reach the last tier at 8 (the claim result opens the popup for it); no tier at 6
        val state = openPopup(points = 5, newPoints = 5, 2, 8)

        assertEquals("8@-1", state.rows()[1])
    }
}

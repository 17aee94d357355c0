package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.home.couponDto
import de.ralmetra.app.android.ui.home.deps
import de.ralmetra.app.android.ui.home.openInMain
import de.ralmetra.app.android.ui.home.openTab
import de.ralmetra.app.android.ui.home.storeCoupons
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.home.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.view.CouponBadgeView
import de.ralmetra.app.android.ui.view.DiscountViewNew
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.servers.app.AppServer
import org.junit.runner.RunWith
import androidx.recyclerview.widget.LinearLayoutManager
import de.ralmetra.app.android.ui.home.app
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Date
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Coupon jobs: the coupons tab's list and bag, on coupons stored as the coupon sync stores them (activating from the details: CouponActivationTest). */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {

    companion object {
        lateinit var server: AppServer
        @BeforeClass @JvmStatic fun startServer() { server = AppServer(0).start().pointAppHere() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun listOf(fragment: CouponsFragment) =
        idleUntil { (fragment.viewModel.viewState.value as? UiState.Success)?.data }

    // signed in at the service (a stored account it doesn't know is answered 403 by its legal check, and the app
    // then clears the account's data, its coupons included), the account's coupons as the coupon sync stores them
    @Test
    fun couponsTabListsTheStoredCouponsAndTheBagHoldsTheActivatedOnes() {
        signIn(server)
        runBlocking { deps().couponManager().couponRepository.fetchAndSyncAllCoupons(true, Trigger.Undefined) }
        runBlocking { deps().walletManager().toggleCoupon(deps().couponManager().couponRepository.getCouponById("c-soap")!!).blockingGet() }

        val fragment = openInMain<CouponsFragment>(openTab(Tab.COUPONS))
        val model = listOf(fragment)

        assertEquals(kotlin.collections.listOf("Soap -10%"), model.sliderCoupons.map { it.title })
        assertEquals(kotlin.collections.listOf("Diapers 2 for 1", "Diapers XL 2 for 1", "Shampoo -20%"), model.otherCoupons.map { it.title })

        // each row's rebate stands above its sub-text; a coupon without a sub-text says "Reduced" above "price"
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        fun discounts(view: View): List<DiscountViewNew> = (view as? DiscountViewNew)?.let(::listOf)
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { discounts(g.getChildAt(it)) } }.orEmpty()
        val rebates = (0 until list.adapter!!.itemCount).flatMap { i ->
            val row = idleUntil { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i) }.itemView
            discounts(row).map { rebate ->
                assertTrue(rebate.rebateTextView.bottom <= rebate.rebateSubTextView.top)
                rebate.rebateTextView.text.toString() to rebate.rebateSubTextView.text.toString()
            }
        }
        assertTrue(rebates.toString(), fragment.getString(R.string.fallback_reduced_price_small) to fragment.getString(R.string.fallback_reduced_price_big) in rebates)
    }

    @Test
    fun theOlderCouponListBuildsItsRowsWithoutAStoredProfile() {
        // the older coupons tab's load without an account or profile: no rows to build, and no failure
        val rows = de.ralmetra.app.android.coupon.CouponsDisplayController()
            .buildDisplayModels(de.ralmetra.app.android.coupon.CouponsUserInfo(emptyList(), null), null)
        assertEquals(0, rows.size)
    }

    @Test
    fun removingAWalletRowKeepsTheExpiredAndRedeemedMarkersOnTheirCoupons() {
        // the wallet's list: two activated coupons, then the expired and the redeemed one that carry the section markers
        val time = object : TimeProvider { override val timeZone = TimeZone.UTC; override fun now() = Clock.System.now() }
        val adapter = object : BaseCouponsAdapter(app, RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) },
            null, null, deps().couponManager(), null, time, null) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponsAdapter.ViewHolder<*> = error("not laid out")
        }
        fun coupon(ean: String, days: Long, redeemed: Boolean = false) = CouponDisplayModel(ean).apply {
            showTo = Date(System.currentTimeMillis() + days * 86_400_000L); isRedeemed = redeemed
        }
        adapter.updateData(arrayListOf<BaseCouponsAdapter.CouponListItem>(coupon("a", 10), coupon("b", 10), coupon("e", -1), coupon("r", 10, true)))
        assertEquals(2 to 3, adapter.firstUnredeemedPosition to adapter.redeemedPosition)

        // an activated coupon taken out of the wallet: rows rebound later find the markers on the same coupons
        adapter.removeItem(0)
        assertEquals(1 to 2, adapter.firstUnredeemedPosition to adapter.redeemedPosition)
    }

    @Test
    fun aNewBadgeShownAgainRightAfterItsAnimatedHideStaysShown() {
        // a row's new-badge hidden with its animation (a tap on the coupon), then shown again (a bind of a new coupon)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val badge = CouponBadgeView(activity, null).also { activity.setContentView(it) }
        badge.updateVisibility(false, true)
        badge.updateVisibility(true, false)

        // the hide's 300 ms scale-down would end long before this
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun noStoredProfileShowsNothingYet() {
        storeCoupons(couponDto("c1", "4000000000011", "Shampoo -20%"))
        val fragment = openInMain<CouponsFragment>(openTab(Tab.COUPONS))

        idleUntil { fragment.viewModel.viewState.value ?: Unit }
        assertEquals(null, fragment.viewModel.viewState.value)
    }
}

package com.lorrilix.core.voucher

import android.app.Activity
import android.view.View
import at.quaratro.common.R
import com.lorrilix.core.StandInBackend
import com.lorrilix.core.site.SiteRepositoryProvider
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The vouchers screen, opened as the cart opens it, lists the store's valid vouchers; redeeming one tells the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class VoucherListTest {

    @Test
    fun theVouchersScreenListsTheValidVouchersAndRedeemsOne() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            // An earlier test of this process may have redeemed vouchers: none is redeemed yet, as after a purchase.
            VoucherRepositoryProvider.repository.clearRedeemedVouchers(0)
            val app = RuntimeEnvironment.getApplication()
            // as the cart's voucher button opens it (CartWithVouchersActivity.onShowVouchers)
            val activity = Robolectric.buildActivity(VoucherActivity::class.java, VoucherActivityResultContract().createIntent(app, null)).setup().get()
            val list = activity.binding.avVouchersRv
            StandInBackend.await { texts(list).containsAll(listOf("5 off", "Half-price milk")) }
            assertFalse("an expired voucher is not listed", "Spring sale" in texts(list))

            val milk = (0 until list.childCount).map { list.getChildAt(it) }.first { "Half-price milk" in texts(it) }
            milk.findViewById<View>(R.id.redeem_button)!!.performClick()
            StandInBackend.await { VoucherRepositoryProvider.repository.isRedeemed("voucher-milk-50") }
            StandInBackend.await { activity.getString(R.string.sc_redeemed) in texts(list) }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        } finally {
            server.stop()
        }
    }
}

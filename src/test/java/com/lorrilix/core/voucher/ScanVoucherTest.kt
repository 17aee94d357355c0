/*
 * Exercises voucher scanning against StandInBackend once the store with external id 4711 is
 * detected. The first test drives a VoucherScannerViewModel alone; the second feeds codes to the
 * VoucherActivity's scanner fragment through onFocus. Loads are asynchronous, so every check polls
 * with StandInBackend.await. The second test makes sure an error for one code does not keep a
 * later valid code from showing.
 */
package com.lorrilix.core.voucher

import com.lorrilix.core.StandInBackend
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.voucher.scanner.VoucherScannerFragment
import com.lorrilix.core.voucher.scanner.VoucherScannerViewModel
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.scanner.ScanPreview
import com.lorrilix.util.scanner.ScanView
import com.lorrilix.util.scanner.scan
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class ScanVoucherTest {

    @Test
    fun aScannedVoucherIsRedeemedInTheStoreAndAnExpiredOneIsRefused() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            // Created directly, outside any screen; its scannedVoucher holds a resource whose
            // status is awaited until the backend's answer sets it to SUCCESS or ERROR.
            val scanner = VoucherScannerViewModel()

            scanner.loadVoucher("9912345000026")
            StandInBackend.await { scanner.scannedVoucher.value?.status == ResourceStatus.SUCCESS }
            assertEquals("Half-price milk", scanner.scannedVoucher.value!!.value!!.name)
            // A successful load has already redeemed the voucher in the shared repository, with no
            // separate redeem call.
            assertTrue(VoucherRepositoryProvider.repository.isRedeemed("voucher-milk-50"))

            scanner.loadVoucher("9912345000033")
            StandInBackend.await { scanner.scannedVoucher.value?.status == ResourceStatus.ERROR }
            // The refused code adds nothing: the repository's promotions still hold just the milk
            // voucher.
            assertEquals(listOf("voucher-milk-50"), VoucherRepositoryProvider.repository.promotions.map { it.id })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theScannerScreenShowsAVoucherScannedAgainAfterAnError() {
        val server = StandInBackend.start()
        try {
            SiteRepositoryProvider.repository.doSiteDetectionByExternalId("4711")
            StandInBackend.await { SiteRepositoryProvider.repository.detectedSiteId == "site-1" }
            val app = RuntimeEnvironment.getApplication()
            // Opened with the intent the result contract builds for a null input.
            val activity = Robolectric.buildActivity(VoucherActivity::class.java, VoucherActivityResultContract().createIntent(app, null)).setup().get()
            activity.binding.avScannerBtn.performClick()
            // The fragment appears only after the click is processed, so the test waits until it
            // is attached and has a view.
            StandInBackend.await { activity.supportFragmentManager.fragments.any { it is VoucherScannerFragment && it.view != null } }
            val scanner = activity.supportFragmentManager.fragments.filterIsInstance<VoucherScannerFragment>().single()
            val milkShown = { "Half-price milk" in texts(scanner.requireView()) }
            // as the scanner's ScanView reports the code it focused
            fun focus(code: String) = scanner.onFocus(scan(code), object : ScanView.ScanPreviewItemLoadedCallback {
                override fun onPreviewLoaded(preview: ScanPreview) {}
            })

            focus("9912345000026")
            StandInBackend.await(milkShown)
            focus("9912345000033") // expired: the error takes the voucher's card away
            StandInBackend.await { !milkShown() }
            // The same valid code as the first one, so its card must come back even though the
            // previous scan failed.
            focus("9912345000026")
            StandInBackend.await(milkShown)
        } finally {
            server.stop()
        }
    }
}

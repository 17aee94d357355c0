/*
 * Drives the stores screen (SiteActivity) against the StandInBackend server, with a fresh
 * SiteRepository installed in every test. Each test first pumps the permission flow until
 * detection waits. It then checks the listed stores, feeds a beacon sighting through the shadowed
 * Bluetooth scanner, or resets and retries the detection. beaconInReach builds a raw
 * advertisement, hands it to every registered scan callback and idles the main looper, so the
 * repository's reaction is queued before the test starts awaiting it.
 */
package com.lorrilix.core.site

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import com.karumi.dexter.DexterActivity
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.StandInBackend
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.view.SegmentedControl
import de.ralmetra.app.android.ui.system.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The SDK's stores screen lists the scan & go stores and starts the detection; a store's beacon in reach opens that store. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"]) // a sandbox of its own, see StandInBackend
@LazyApplication(LazyLoad.ON) // the app starts inside StandInBackend.start, after Retrofit took its Android platform
class SiteDetectionTest {

    @Test
    fun theStoresScreenListsTheScanAndGoStoresAndABeaconInReachOpensItsStore() {
        val server = StandInBackend.start()
        try {
            // A new process's repository: an earlier test's one holds the store it opened and that test's Bluetooth adapter.
            val sites = SiteRepository().also { SiteRepositoryProvider.repository = it }
            // setup() takes the activity through its lifecycle up to resumed; the permission
            // screens it starts are handled by the await below.
            val activity = Robolectric.buildActivity(SiteActivity::class.java, IntentProvider.getIntent(IntentProvider.Type.SITE)).setup().get()
            // The permission requests run through Dexter's screen, which finds them granted.
            StandInBackend.await {
                // nextStartedActivity removes the intent it returns, so each Dexter screen is
                // built once; an intent for any other screen taken here is dropped.
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == DexterActivity::class.java.name }
                    ?.let { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
                sites.siteDetectionState.value == SiteDetectionState.WaitingForSiteDetection
            }

            val tabs = activity.findViewById<SegmentedControl>(at.quaratro.common.R.id.lsml_tab_control)
            tabs!!.getChildAt(1).performClick() // the list
            // texts collects the strings shown under the decor view; the store list fills in only
            // after the backend answers, so it is polled rather than read once.
            StandInBackend.await { texts(activity.window.decorView).containsAll(listOf("Main Street 1", "Station Square 2")) }
            assertTrue("a store without self-checkout is not listed", "River Road 9" !in texts(activity.window.decorView))

            // The detection reacts to this sighting asynchronously, so the test waits on
            // detectedSiteId before checking the state and the store.
            beaconInReach(major = 100, minor = 1)
            StandInBackend.await { sites.detectedSiteId != null }
            // Only the kind of state is compared here; which store was found is checked through
            // detectedSite on the next line.
            assertEquals(SiteDetectionState.EnabledSiteDetected::class.java, sites.siteDetectionState.value!!.javaClass)
            assertEquals("Market Center", sites.detectedSite!!.name)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theBluetoothScanStopsOnceTheStoreIsDetected() {
        val server = StandInBackend.start()
        try {
            val sites = SiteRepository().also { SiteRepositoryProvider.repository = it }
            Robolectric.buildActivity(SiteActivity::class.java, IntentProvider.getIntent(IntentProvider.Type.SITE)).setup()
            StandInBackend.await {
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == DexterActivity::class.java.name }
                    ?.let { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
                sites.siteDetectionState.value == SiteDetectionState.WaitingForSiteDetection
            }

            beaconInReach(major = 100, minor = 1)
            StandInBackend.await { sites.detectedSiteId != null }
            // This is the same system adapter whose scanner received the beacon sighting, so its
            // shadow lists the callbacks still registered.
            val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            // No callback left registered means the scan was stopped once the store was detected.
            assertTrue("the Bluetooth scan runs on in the store", shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isEmpty())
        } finally {
            server.stop()
        }
    }

    @Test
    fun afterACancelledSessionANewDetectionLoadsTheStoresAgain() {
        val server = StandInBackend.start()
        try {
            val sites = SiteRepository().also { SiteRepositoryProvider.repository = it }
            val activity = Robolectric.buildActivity(SiteActivity::class.java, IntentProvider.getIntent(IntentProvider.Type.SITE)).setup().get()
            // Besides the waiting state, the store list must have loaded successfully; each call
            // also builds any Dexter screen started since the last one, and the same check is
            // reused after the retry.
            val storesLoaded = {
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == DexterActivity::class.java.name }
                    ?.let { Robolectric.buildActivity(DexterActivity::class.java, it).setup() }
                sites.siteDetectionState.value == SiteDetectionState.WaitingForSiteDetection &&
                    sites.availableSites.value?.status == ResourceStatus.SUCCESS
            }
            StandInBackend.await(storesLoaded)

            sites.resetSiteDetectionState() // what cancelling the scan & go session does (SGFacadeImpl.cancel)
            activity.doSiteDetection() // the stores screen's retry
            // Passes only when the retried detection is back to waiting with a successfully loaded
            // store list.
            StandInBackend.await(storesLoaded)
        } finally {
            server.stop()
        }
    }

    /** The device: the Bluetooth scan reports an iBeacon advertisement with this major and minor. */
    private fun beaconInReach(major: Int, minor: Int) {
        // Major and minor take two bytes each, high byte first, after the 16 bytes of 0x11: major
        // 100 gives 0 and 100, minor 1 gives 0 and 1. The other bytes are fixed.
        val record = byteArrayOf(2, 1, 6, 26, 0xFF.toByte(), 0x4C, 0, 2, 21) + ByteArray(16) { 0x11 } +
            byteArrayOf((major shr 8).toByte(), major.toByte(), (minor shr 8).toByte(), minor.toByte(), -59)
        // parseFromBytes is not part of the public SDK, so it is reached through reflection; the
        // receiver is null because the method is static.
        val scanRecord = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, record) as ScanRecord
        val adapter = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), scanRecord, -60, System.nanoTime())
        // Every callback registered with the shadowed scanner receives the result; 1 is the
        // all-matches callback type.
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, result) }
        // Runs whatever the callbacks queued on the main looper before the caller starts awaiting.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

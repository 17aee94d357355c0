/*
 * Turns nearby Bluetooth LE advertisements into a site lookup, or skips scanning and picks a site
 * directly when mock site detection is turned on in settings. startBeaconSiteDetection stores the
 * adapter and Callback, then either starts a scan or calls forceLoadSite. Scan results are posted
 * to the UI thread and collected in a beacon buffer, which is sent with the beacon-list request
 * when the Callback approves. Every outcome reaches Callback.onSiteLoaded through
 * callCallbackOnUIThread. A process lifecycle observer stops scanning on app pause and restarts it
 * on resume, and cancelBeaconSiteDetection resets the state so late network replies reach no
 * Callback.
 */
package com.lorrilix.core.site.location.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.site.Beacon
import com.lorrilix.core.networking.site.SiteBeaconListRequest
import com.lorrilix.core.networking.site.SiteResponse
import com.lorrilix.core.networking.site.SiteResponseParser
import com.lorrilix.core.networking.site.SitesResponse
import com.lorrilix.core.site.Site
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.thread.ThreadUtils
import com.lorrilix.util.util.ContextProvider

import timber.log.Timber

class BLESiteDetector {
    /**
     * Holds the beacons gathered since the last request; it is mutated only from UI-thread
     * dispatches in this class and is cleared on each request, each refusal by the Callback, and
     * each scan stop.
     */
    private val mBeaconsForNextSiteDetectionCall = ArrayList<Beacon>()

    private var mCallback: Callback? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var mIsSiteRequestRunning = false

    /**
     * Set only when a pause stopped a real scan, so resume restarts scanning only in that case and
     * clears the flag either way.
     */
    private var mWasListeningForBluetoothCallbacksWhenApplicationEnteredBackground = false

    val isSiteDetectionCallInProgress: Boolean
        get() = mIsSiteRequestRunning

    var isRangingBeacons = false
        private set

    /**
     * Each advertisement that yields a pattern becomes a Beacon built from the pattern's first two
     * values plus a battery level read from the device name; records with no pattern are skipped.
     */
    private val mBLECallback = object : ScanCallback() {
        // Used when the report delay is above zero; a batch with no usable record is dropped
        // without touching the buffer or asking the Callback.
        override fun onBatchScanResults(results: List<ScanResult>) {
            val beacons = ArrayList<Beacon>()

            for (result in results) {
                val pattern = BLEPatternExtractor.getMajorMinor(result.scanRecord?.bytes) ?: continue

                val batteryLevel = BLEPatternExtractor.getBatteryLevel(result.scanRecord?.deviceName)

                beacons.add(Beacon(pattern[0], pattern[1], batteryLevel))
            }

            if (beacons.isEmpty()) {
                return
            }

            ThreadUtils.dispatchToUiThread { addBeacons(beacons) }
        }

        // Failures are only logged: scanning is not retried and the Callback is not told, and
        // codes not listed here log nothing.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)

            when (errorCode) {
                ScanCallback.SCAN_FAILED_ALREADY_STARTED -> Timber.e("Scan failed: SCAN_FAILED_ALREADY_STARTED")
                ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> Timber.e("Scan failed: SCAN_FAILED_APPLICATION_REGISTRATION_FAILED")
                ScanCallback.SCAN_FAILED_INTERNAL_ERROR -> Timber.e("Scan failed: SCAN_FAILED_INTERNAL_ERROR")
                ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED -> Timber.e("Scan failed: SCAN_FAILED_FEATURE_UNSUPPORTED")
            }
        }

        // Called once per advertisement when the report delay is zero.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val pattern = BLEPatternExtractor.getMajorMinor(result.scanRecord?.bytes) ?: return

            val batteryLevel = BLEPatternExtractor.getBatteryLevel(result.scanRecord?.deviceName)

            val beacon = Beacon(pattern[0], pattern[1], batteryLevel)

            ThreadUtils.dispatchToUiThread { addBeacon(beacon) }
        }
    }

    /**
     * shouldLoadSiteList receives the whole buffer; returning true sends it to the server, false
     * discards it.
     */
    interface Callback {
        fun onSiteLoaded(site: Resource<Site>)
        fun shouldLoadSiteList(beacons: List<Beacon>): Boolean
    }

    interface SiteListCallback {
        fun onSuccess(sites: List<Site>)
        fun onFailure(error: ResourceError)
    }

    /**
     * Picks the site whose id equals the preferred setting and stops there; otherwise the last
     * self-checkout site in list order, or the first site if none has self-checkout. Example: [A,
     * B(self), C(self)] with no id match gives C. An empty list sends nothing to the Callback.
     */
    private val mForceLoadSiteCallback = object : SiteListCallback {
        override fun onSuccess(sites: List<Site>) {
            val preferredSiteIdWhenMockingDefaultSiteDetection = LorrilixSettings.from(ContextProvider.context).preferredSiteWhenMockingDefaultSiteDetection

            var bestSite: Site? = null

            for (site in sites) {
                if (bestSite == null) {
                    bestSite = site
                }

                if (site.id == preferredSiteIdWhenMockingDefaultSiteDetection) {
                    bestSite = site
                    break
                }

                if (site.isSelfCheckoutEnabled) {
                    bestSite = site
                }
            }

            if (bestSite != null) {
                callCallbackOnUIThread(Resource.success(bestSite))
            }
        }

        override fun onFailure(error: ResourceError) {
            callCallbackOnUIThread(Resource.error(error, null))
        }
    }

    /**
     * The observer follows the process lifecycle, so it fires when the whole app goes to the
     * background or comes back.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onApplicationPause() {
                // Skipped while mocking, since no scan was started in that mode.
                if (mBluetoothAdapter != null && !LorrilixSettings.from(ContextProvider.context).mockDefaultSiteDetection) {
                    mWasListeningForBluetoothCallbacksWhenApplicationEnteredBackground = true
                    stopBLEScan()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onApplicationResume() {
                if (mWasListeningForBluetoothCallbacksWhenApplicationEnteredBackground) {
                    mWasListeningForBluetoothCallbacksWhenApplicationEnteredBackground = false
                    // Resumes only if Bluetooth is still on; otherwise the flag is already cleared
                    // and scanning stays off until startBeaconSiteDetection runs again.
                    if (mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled) {
                        startBLEScan()
                    }
                }
            }
        })
    }

    /**
     * The second null-safe call covers mCallback being cleared by cancelBeaconSiteDetection before
     * the posted block runs.
     */
    private fun callCallbackOnUIThread(site: Resource<Site>) {
        if (mCallback == null) return

        ThreadUtils.dispatchToUiThread { mCallback?.onSiteLoaded(site) }
    }

    /**
     * With no preferred id, or when the lookup by that id fails or parses to no site, this falls
     * back to loading all sites and choosing with mForceLoadSiteCallback.
     */
    private fun forceLoadSite() {
        val preferredSite = LorrilixSettings.from(ContextProvider.context).preferredSiteWhenMockingDefaultSiteDetection

        if (preferredSite == null || preferredSite.isEmpty()) {
            loadSites(mForceLoadSiteCallback)
        } else {
            APICallerProvider.apiCaller.siteRestService.loadSiteByInternalOrExternalId(preferredSite)
                    .enqueue(object : APICallback<SiteResponse>() {
                        override fun onSuccess(httpCode: Int, response: SiteResponse) {
                            stopBLEScan()
                            val sites = SiteResponseParser.parseSiteResponses(listOf(response))

                            if (sites.isEmpty()) {
                                loadSites(mForceLoadSiteCallback)
                            } else {
                                callCallbackOnUIThread(Resource.success(sites[0]))
                            }
                        }

                        override fun onError(httpCode: Int, resourceError: ResourceError) {
                            loadSites(mForceLoadSiteCallback)
                        }
                    })
        }
    }

    /**
     * If the Callback refuses, the buffer is wiped so the next check starts fresh; if a request is
     * already running, loadSite returns early and the beacons stay buffered for the next attempt.
     */
    private fun addBeacons(beacons: List<Beacon>) {
        mBeaconsForNextSiteDetectionCall.addAll(beacons)

        if (mCallback != null && mCallback!!.shouldLoadSiteList(mBeaconsForNextSiteDetectionCall)) {
            loadSite()
        } else {
            mBeaconsForNextSiteDetectionCall.clear()
        }
    }

    private fun addBeacon(beacon: Beacon) {
        mBeaconsForNextSiteDetectionCall.add(beacon)

        if (mCallback != null && mCallback!!.shouldLoadSiteList(mBeaconsForNextSiteDetectionCall)) {
            loadSite()
        } else {
            mBeaconsForNextSiteDetectionCall.clear()
        }
    }

    /**
     * At most one beacon request runs at a time; the running flag is reset in both reply paths and
     * by cancelBeaconSiteDetection.
     */
    internal fun loadSite() {
        // we are already requesting sites
        if (mIsSiteRequestRunning) {
            return
        }

        mIsSiteRequestRunning = true

        // The buffer is copied because it is cleared right after the request is enqueued.
        val request = SiteBeaconListRequest(ArrayList(mBeaconsForNextSiteDetectionCall))
        APICallerProvider.apiCaller.siteRestService.loadSiteWithBeaconList(request)
                .enqueue(object : APICallback<SiteResponse>() {
                    override fun onSuccess(httpCode: Int, response: SiteResponse) {
                        mIsSiteRequestRunning = false

                        // Replies that arrive after cancelBeaconSiteDetection are dropped here.
                        if (!isRangingBeacons) {
                            return
                        }

                        val sites = SiteResponseParser.parseSiteResponses(listOf(response))

                        // Only the first parsed site is reported; an empty parse reports nothing.
                        if (!sites.isEmpty()) {
                            callCallbackOnUIThread(Resource.success(sites[0]))
                        }
                    }

                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        mIsSiteRequestRunning = false

                        // Errors that carry HTTP code 200 are not passed to the Callback.
                        if (httpCode != 200) {
                            callCallbackOnUIThread(Resource.error(resourceError, null))
                        }
                    }
                })

        Timber.i("Requested site for beacons: $mBeaconsForNextSiteDetectionCall")

        mBeaconsForNextSiteDetectionCall.clear()
    }

    /**
     * Parses the full site list and hands it to the given SiteListCallback; no filtering happens
     * here.
     */
    private fun loadSites(callback: SiteListCallback) {
        APICallerProvider.apiCaller.siteRestService.loadAllSites()
                .enqueue(object : APICallback<SitesResponse>() {
                    override fun onSuccess(httpCode: Int, response: SitesResponse) {
                        val sites = SiteResponseParser.parseSiteResponses(response.sites)
                        callback.onSuccess(sites)
                    }

                    override fun onError(httpCode: Int, resourceError: ResourceError) {
                        callback.onFailure(resourceError)
                    }
                })
    }

    private fun startBLEScan() {
        if (mBluetoothAdapter == null || mBluetoothAdapter!!.bluetoothLeScanner == null) {
            return
        }

        // Without hardware batching the delay is 0 and each advertisement arrives through
        // onScanResult; otherwise results are batched every 200 ms and arrive through
        // onBatchScanResults.
        val reportDelay = if (mBluetoothAdapter != null && !mBluetoothAdapter!!.isOffloadedScanBatchingSupported) 0 else 200

        val bleSettingsBuilder = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(reportDelay.toLong())

        val apiLevel = Build.VERSION.SDK_INT

        bleSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
        bleSettingsBuilder.setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)

        // On API 26 and above, non-legacy scanning also reports extended advertisements.
        if (apiLevel >= 26) { // oreo
            bleSettingsBuilder.setLegacy(false)
        }

        if (mBluetoothAdapter != null && mBluetoothAdapter!!.bluetoothLeScanner != null) {
            // A null filter list means every advertisement is reported; BLEPatternExtractor does
            // the filtering inside the callback.
            mBluetoothAdapter!!.bluetoothLeScanner.startScan(null, bleSettingsBuilder.build(), mBLECallback)
        }
    }

    private fun stopBLEScan() {
        // Buffered beacons are discarded even when the scanner is unavailable.
        mBeaconsForNextSiteDetectionCall.clear()

        if (mBluetoothAdapter != null && mBluetoothAdapter!!.bluetoothLeScanner != null) {
            mBluetoothAdapter!!.bluetoothLeScanner.stopScan(mBLECallback)
        }
    }

    /**
     * Stops the scan before dropping the adapter, since stopBLEScan needs it; a request already in
     * flight still completes, but its result is ignored or finds no Callback to reach.
     */
    fun cancelBeaconSiteDetection() {
        isRangingBeacons = false

        stopBLEScan()
        mBluetoothAdapter = null
        mIsSiteRequestRunning = false
        mCallback = null
        mBeaconsForNextSiteDetectionCall.clear()
    }

    fun startBeaconSiteDetection(adapter: BluetoothAdapter?, callback: Callback?) {
        // Stops a scan on the previous adapter before that adapter is replaced.
        stopBLEScan()

        mBluetoothAdapter = adapter
        mCallback = callback

        isRangingBeacons = true

        // In mock mode no scan starts, so the pause handler leaves scanning alone as well.
        if (LorrilixSettings.from(ContextProvider.context).mockDefaultSiteDetection) {
            forceLoadSite()
        } else {
            startBLEScan()
        }
    }
}

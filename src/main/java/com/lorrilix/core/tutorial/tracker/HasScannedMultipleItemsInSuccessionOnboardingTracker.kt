/*
 * Marks the multiple-scan tutorial as done when two scans complete within one scanner session.
 * SCANNER_CLOSED resets the session flag. The first SCAN_COMPLETED sets it, and the second writes
 * false to the shared setting and reports that tracking is finished.
 */
package com.lorrilix.core.tutorial.tracker

import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.util.util.ContextProvider

class HasScannedMultipleItemsInSuccessionOnboardingTracker : BaseOnboardingTracker() {

    private var hasDetectedScanSinceCameraOpened = false

    override fun processEvent(event: TutorialEvent): Boolean {

        if(event == TutorialEvent.SCANNER_CLOSED){
            hasDetectedScanSinceCameraOpened = false
        }

        // Example: open, scan, scan returns true on the second scan. Open, scan, close, open, scan
        // returns false each time.
        if (event == TutorialEvent.SCAN_COMPLETED) {
            if(hasDetectedScanSinceCameraOpened){
                LorrilixSettings.from(ContextProvider.context).putBool(R.bool.scanned_multiple_products_in_succession, false)
                return true
            } else {
                hasDetectedScanSinceCameraOpened = true
            }
        }

        return false
    }

    override fun wantsToTrackEvents(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).getBool(R.bool.scanned_multiple_products_in_succession, true)
    }
}

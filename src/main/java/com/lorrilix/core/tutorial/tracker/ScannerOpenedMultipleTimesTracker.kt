/*
 * Counts SCANNER_OPEN events and raises a process-wide flag once the count reaches 2. The tutorial
 * controller requires that flag before it starts. This tracker never reports completion.
 */
package com.lorrilix.core.tutorial.tracker

import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.util.util.ContextProvider

class ScannerOpenedMultipleTimesTracker : BaseOnboardingTracker() {

    companion object {
        /**
         * Kept in the companion so the controller can read it without a tracker instance. It lives
         * only in memory and is not persisted.
         */
        var hasOpenedScannerEnoughTimes = false
    }

    private var scannerOpenedCount = 0
    private val targetScannerOpenCount = 2

    override fun processEvent(event: TutorialEvent): Boolean {
        if(event == TutorialEvent.SCANNER_OPEN){
            scannerOpenedCount += 1
            if(scannerOpenedCount >= targetScannerOpenCount) {
                hasOpenedScannerEnoughTimes = true
            }
        }

        return false
    }

    override fun wantsToTrackEvents(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).getBool(R.bool.scanned_multiple_products_in_succession, true)
    }
}

/*
 * Records the first scan-button tap by writing false to had_scanner_opened. That also ends
 * tracking, because wantsToTrackEvents reads the same setting with a default of true.
 */
package com.lorrilix.core.tutorial.tracker

import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.util.util.ContextProvider

class ScannerOpenedOnboardingTacker : BaseOnboardingTracker() {

    override fun processEvent(event: TutorialEvent): Boolean {

        if (event == TutorialEvent.SCAN_BUTTON_TAPPED) {
            LorrilixSettings.from(ContextProvider.context).putBool(R.bool.had_scanner_opened, false)
        }

        return false
    }

    override fun wantsToTrackEvents(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).getBool(R.bool.had_scanner_opened, true)
    }
}

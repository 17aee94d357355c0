/*
 * Reacts to site detection changes. Entering an enabled site checks for a persisted cart for that
 * site and shows the scan button. After a delay, it also notifies the tutorial coordinator.
 * Leaving a site in standalone mode hides the scan button and the scanner.
 */
package com.lorrilix.core.main

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import java.util.HashMap

internal class SiteDetectionObserver(private val activity: LorrilixMainActivity) : Observer<SiteDetectionState?> {

    override fun onChanged(state: SiteDetectionState?) {
        if (state is SiteDetectionState.EnabledSiteDetected) {
            activity.viewModel.checkPersistedCart(state.site.id)

            activity.updateScanButtonVisible(true, true)

            // Posted to the main looper 500 ms later, so the tutorial event is handled after the
            // scan button update call has returned.
            Handler(Looper.getMainLooper()).postDelayed({
                val eventInfo = HashMap<TutorialEventInfoKey, Any>()
                eventInfo[TutorialEventInfoKey.SCAN_BUTTON] = activity.binding.c
                TutorialCoordinator.instance
                    .handleEvent(activity, TutorialEvent.SITE_AVAILABLE, eventInfo)
            }, 500)
        } else if (state is SiteDetectionState.ExitedDetectedSite && activity.mode == LorrilixMainActivity.Mode.STANDALONE) {
            activity.updateScanButtonVisible(false, true)

            activity.hideScanner(true)
        }
    }
}

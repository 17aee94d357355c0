/*
 * Guides the user to the scan button once a site is available, storing in LorrilixSettings under
 * R.string.open_scanner whether to offer it again. startTutorial shows a tooltip over the scan
 * button and subscribes to the site repository's detection state, so leaving the site cancels the
 * tutorial. Tapping the scan button or opening the scanner finishes it and writes false. A
 * quantity increase, leaving the site or an outside cancel writes true, so a later SITE_AVAILABLE
 * can start it again.
 */
package com.lorrilix.core.tutorial.controller

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.R
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.util.util.ContextProvider

class OpenScannerTutorialController : BaseTutorialController() {

    private var tooltip: Tooltip? = null

    /**
     * Observer registered by the latest start that had a scan button. It is kept so the next start
     * can remove it before adding a new one. finishTutorial and cancelTutorial leave it
     * registered.
     */
    private var siteObserver: Observer<SiteDetectionState>? = null

    override fun cancelTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.open_scanner, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.open_scanner, false)

        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent
    ): Boolean {
        // This overload checks no running state. SCAN_BUTTON_TAPPED finishes and
        // INCREASED_QUANTITY cancels even with no active tutorial. An early scan tap therefore
        // writes false, and the tutorial never starts.
        when (tutorialEvent) {
            TutorialEvent.SCAN_BUTTON_TAPPED -> finishTutorial()
            else -> {}
        }
        if (tutorialEvent == TutorialEvent.INCREASED_QUANTITY) {
            cancelTutorial()
        }
        return false
    }

    override fun resetTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.open_scanner, true)
        super.resetTutorial()
    }

    /**
     * The flag defaults to true, so the first SITE_AVAILABLE starts the tutorial. After
     * finishTutorial it stays off until cancelTutorial or resetTutorial.
     */
    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean =
        LorrilixSettings.from(ContextProvider.context)
            .getBool(R.string.open_scanner, true)
                && event == TutorialEvent.SITE_AVAILABLE

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)
        if (info.containsKey(TutorialEventInfoKey.SCAN_BUTTON)
            && info[TutorialEventInfoKey.SCAN_BUTTON] is View
        ) {
            val button = info[TutorialEventInfoKey.SCAN_BUTTON] as View
            val activity = button.context as? Activity
            if (activity != null) {
                // NEVER touch dismissal keeps the tooltip up until finishTutorial or
                // cancelTutorial dismisses it.
                tooltip = Tooltip.Builder(activity)
                    .anchorView(button)
                    .position(Tooltip.Position.ABOVE)
                    .text(button.context.getString(R.string.lorrilix_tutorial_open_scanner))
                    .showDuration(-1)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.NEVER)
                    .hover(true)
                    .build()
                tooltip?.show()
            }
            // leaving the detected site cancels a running tutorial
            val siteDetectionState = SiteRepositoryProvider.repository.siteDetectionState
            siteObserver?.let { siteDetectionState.removeObserver(it) }
            val observer = Observer<SiteDetectionState> { state: SiteDetectionState ->
                    if (!isTutorialRunning) return@Observer

                    // Each start with a scan button replaces the previous observer on the process
                    // lifecycle owner, which stays active for the whole process. The isTutorialRunning
                    // guard skips states that arrive after the tutorial ended.
                    if (state is SiteDetectionState.ExitedDetectedSite) {
                        cancelTutorial()
                    }
                }
            // Stored before observe, so a later start removes exactly this instance.
            siteObserver = observer
            siteDetectionState.observe(ProcessLifecycleOwner.get(), observer)
        }
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        // Both branches need a running tutorial, and super receives every event either way.
        when {
            isTutorialRunning && tutorialEvent == TutorialEvent.SCANNER_OPEN ->
                finishTutorial()

            isTutorialRunning && tutorialEvent == TutorialEvent.INCREASED_QUANTITY ->
                cancelTutorial()
        }

        return super.handleEvent(tutorialSource, tutorialEvent, info)
    }
}

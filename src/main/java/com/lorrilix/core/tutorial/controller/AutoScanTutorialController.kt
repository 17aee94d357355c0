/*
 * Shows a persistent tooltip above the scan frame when a scan is detected while auto scan is
 * allowed, and ends it on scanner or site events. Whether it may show again is kept in a stored
 * boolean setting: cancelling or resetting writes true so the next SCAN_DETECTED can start it
 * again, while finishing writes false so shouldStartTutorial stays false until reset. Once the
 * tooltip is shown, it also observes site detection with the process lifecycle and cancels when
 * the detected site is exited.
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

internal class AutoScanTutorialController : BaseTutorialController() {

    private var tooltip: Tooltip? = null

    /**
     * Only an exit from the detected site while the tooltip is shown cancels; other states, and
     * updates after the tutorial has ended, are ignored.
     */
    private val siteDetectionObserver = Observer<SiteDetectionState> { state ->
        if (!isRunning()) return@Observer

        if (state is SiteDetectionState.ExitedDetectedSite) {
            cancelTutorial()
        }
    }

    private fun isRunning() = isTutorialRunning && (tooltip?.isShown ?: false)

    override fun cancelTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.lorrilix_settings_tutorial_auto_scan, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.lorrilix_settings_tutorial_auto_scan, false)
        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean {
        // For events without info, AUTO_SCAN_COMPLETED finishes and SCANNER_CLOSED or
        // INCREASED_QUANTITY cancels; the event is never consumed and this variant never starts
        // the tutorial.
        if (isRunning()) {
            when {
                tutorialEvent === TutorialEvent.AUTO_SCAN_COMPLETED -> finishTutorial()
                tutorialEvent === TutorialEvent.SCANNER_CLOSED ||
                tutorialEvent === TutorialEvent.INCREASED_QUANTITY -> cancelTutorial()
            }
        }
        return false
    }

    override fun resetTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.lorrilix_settings_tutorial_auto_scan, true)
        super.resetTutorial()
    }

    override fun shouldStartTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean {

        val lorrilixSettings = LorrilixSettings.from(ContextProvider.context)

        // The setting reads as true when it was never written, so the first qualifying scan shows
        // the tutorial; !isRunning() keeps a repeated SCAN_DETECTED from restarting it while the
        // tooltip is up.
        return !isRunning()
                && lorrilixSettings.getAllowAutoScan()
                && lorrilixSettings.getBool(R.string.lorrilix_settings_tutorial_auto_scan, true)
                && event === TutorialEvent.SCAN_DETECTED
    }

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)

        // Without a View under SCAN_FRAME, no tooltip or site observer is set up, so isRunning
        // stays false even though the base marked the tutorial as running.
        if (info.containsKey(TutorialEventInfoKey.SCAN_FRAME) &&
                info[TutorialEventInfoKey.SCAN_FRAME] is View) {

            val scanFrameView = info[TutorialEventInfoKey.SCAN_FRAME] as View

            (scanFrameView.context as? Activity)?.apply {
                tooltip = Tooltip.Builder(this)
                    .anchorView(scanFrameView)
                    .position(Tooltip.Position.ABOVE)
                    .text(scanFrameView.context.getString(R.string.tutorial_auto_scan))
                    .showDuration(-1)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.NEVER)
                    .hover(true)
                    .build()
                tooltip?.show()
            } ?: run {
                // Without an Activity context the tutorial is cancelled, which keeps the setting
                // true, and the return skips registering the site observer.
                cancelTutorial()
                return
            }

            SiteRepositoryProvider.repository.siteDetectionState.observe(ProcessLifecycleOwner.get(), siteDetectionObserver)
        }
    }

    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean {
        if (isRunning()) {
            when (tutorialEvent) {
                TutorialEvent.SCANNER_CLOSED -> cancelTutorial()
                TutorialEvent.SCANNED_ITEM_APPEARED,
                TutorialEvent.AUTO_SCAN_COMPLETED -> finishTutorial()
                // A manual quantity increase cancels this tutorial, also stores false for the
                // product quantity tutorial, and consumes the event.
                TutorialEvent.INCREASED_QUANTITY -> {
                    cancelTutorial()

                    // Manual scan while the auto scan tutorial is shown: also update the product quantity tutorial setting
                    LorrilixSettings.from(ContextProvider.context).putBool(R.string.lorrilix_settings_tutorial_product_quantity, false)
                    return true
                }
                // While running, SCAN_COMPLETED is not consumed and skips the base start check.
                TutorialEvent.SCAN_COMPLETED -> return false
                else -> {
                }
            }
        }

        // Reached when not running or for other events; the base returns true only if
        // shouldStartTutorial passes and the tutorial starts now.
        return super.handleEvent(tutorialSource, tutorialEvent, info)
    }
}

/*
 * Shows a tooltip above the scan frame after a completed scan, once the scanner has been opened
 * enough times, and finishes on the next completed scan. The setting
 * scanned_multiple_products_in_succession holds the persisted state: true means the tutorial is
 * still pending. Finish writes false, while cancel and reset write true again.
 */
package com.lorrilix.core.tutorial.controller

import android.app.Activity
import android.view.View
import com.lorrilix.core.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.tutorial.tracker.ScannerOpenedMultipleTimesTracker
import com.lorrilix.util.util.ContextProvider

class ScanMultipleItemsInSuccessionTutorialController : BaseTutorialController() {

    /**
     * Kept so that finish and cancel can dismiss it. It stays null when no anchor backed by an
     * Activity was given.
     */
    private var tooltip: Tooltip? = null


    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)

        // If there is no View under SCAN_FRAME, or its context is not an Activity, the tutorial
        // still starts through super but no tooltip appears.
        if (info.containsKey(TutorialEventInfoKey.SCAN_FRAME) && info[TutorialEventInfoKey.SCAN_FRAME] is View) {
            val view = info[TutorialEventInfoKey.SCAN_FRAME] as View
            val activity = view.context as? Activity
            if(activity != null) {
                tooltip = Tooltip.Builder(activity)
                    .anchorView(view)
                    .position(Tooltip.Position.ABOVE)
                    .text(view.context.getString(R.string.tooltip_multiple_product_scanning))
                    .showDuration(-1) // indefinite, will be dismissed after successful scan
                    .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                    .build()
                tooltip?.show()
            }
        }
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        // A scan while the tutorial is running completes it, and the event is still passed on to
        // super afterwards.
        if(isTutorialRunning && tutorialEvent == TutorialEvent.SCAN_COMPLETED){
            finishTutorial()
        }

        return super.handleEvent(tutorialSource, tutorialEvent, info)
    }

    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        // All four checks must hold: the flag is still true, the event is a completed scan, the
        // scanner has been opened at least twice, and user_tutorial_finished is false. That last
        // setting defaults to true, so an unset value blocks the tutorial.
        return LorrilixSettings.from(ContextProvider.context).getBool(R.bool.scanned_multiple_products_in_succession, true)
                && event == TutorialEvent.SCAN_COMPLETED
                && ScannerOpenedMultipleTimesTracker.hasOpenedScannerEnoughTimes
                && !LorrilixSettings.from(ContextProvider.context).getBool(R.bool.user_tutorial_finished, true)
    }

    override fun finishTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.bool.scanned_multiple_products_in_succession, false)
        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun cancelTutorial() {
        // Writing true, unlike finish, leaves the tutorial eligible to start again.
        LorrilixSettings.from(ContextProvider.context).putBool(R.bool.scanned_multiple_products_in_succession, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun resetTutorial(){
        LorrilixSettings.from(ContextProvider.context).putBool(R.bool.scanned_multiple_products_in_succession, true)
        super.resetTutorial()
    }


}

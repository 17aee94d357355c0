/*
 * Shows a tooltip over the quantity button when the quantity is changed repeatedly, at most once
 * per controller instance. Unlike the other controllers, it keeps its state only in the in-memory
 * shouldShow field, with nothing written to LorrilixSettings.
 */
package com.lorrilix.core.tutorial.controller

import android.app.Activity
import android.view.View
import com.lorrilix.core.R
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey

class QuickCountTutorialController : BaseTutorialController() {

    /**
     * Cleared by finishTutorial and after the tooltip is shown. Nothing in this class sets it back
     * to true.
     */
    private var shouldShow: Boolean = true

    override fun finishTutorial() {
        shouldShow = false
        super.finishTutorial()
    }

    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        return shouldShow && event == TutorialEvent.QUANTITY_REPEATEDLY_CHANGED
    }

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)
        if (info.containsKey(TutorialEventInfoKey.QUANTITY_BUTTON)
            && info[TutorialEventInfoKey.QUANTITY_BUTTON] is View
        ) {
            val button = info[TutorialEventInfoKey.QUANTITY_BUTTON] as View
            // Without an Activity context the tutorial is finished at once, which also clears
            // shouldShow.
            val activity = button.context as? Activity
                ?: run {
                    finishTutorial()
                    return
                }
            // The tooltip is not kept in a field. Any touch dismisses it, and that touch's
            // callback finishes the tutorial.
            Tooltip.Builder(activity)
                .anchorView(button)
                .position(Tooltip.Position.ABOVE)
                .text(button.context.getString(R.string.lorrilix_tutorial_switch_to_pop))
                .showDuration(-1)
                .minimumShowDuration(500)
                .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES) {
                    finishTutorial()
                }
                .hover(true)
                .build()
                .show()

            // Cleared before any touch callback runs, so a second QUANTITY_REPEATEDLY_CHANGED does
            // not start the tutorial again while the tooltip is still up.
            shouldShow = false
        }
    }
}

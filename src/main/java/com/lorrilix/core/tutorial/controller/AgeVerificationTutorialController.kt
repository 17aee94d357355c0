/*
 * Shows a one-time tooltip on the age verification badge when a quantity increase or a newly
 * scanned item arrives with that badge in the event info. The coordinator activates this
 * controller through shouldStartTutorial, then its handleEvent with info reaches the base start
 * logic, which calls startTutorial to build the tooltip. Later scanner events finish it while the
 * tooltip is visible; cancelling or resetting lets it show again, finishing does not.
 */
package com.lorrilix.core.tutorial.controller

import android.app.Activity
import android.view.View
import com.lorrilix.core.R
import com.lorrilix.core.support.ui.tooltip.Tooltip
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialSource

internal class AgeVerificationTutorialController : BaseTutorialController() {

    /**
     * Kept in memory only: finishTutorial and startTutorial clear it, cancelTutorial and
     * resetTutorial set it again.
     */
    private var shouldShow = true
    private var tooltip: Tooltip? = null

    private fun dismissIfNeeded(tutorialEvent: TutorialEvent) {
        if (!isRunning()) return

        when (tutorialEvent) {
            TutorialEvent.SCANNER_CLOSED,
            TutorialEvent.SCAN_COMPLETED,
            TutorialEvent.SCAN_DETECTED -> finishTutorial()
            else -> return
        }
    }

    private fun isRunning() = isTutorialRunning && (tooltip?.isShown ?: false)

    override fun cancelTutorial() {
        shouldShow = true
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        shouldShow = false
        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean {
        dismissIfNeeded(tutorialEvent)
        return false
    }

    override fun resetTutorial() {
        shouldShow = true
        tooltip?.dismissTooltip()
        super.resetTutorial()
    }

    override fun shouldStartTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean {
        // Stays true until startTutorial runs, so the base start check that follows activation
        // still passes for the same event.
        return shouldShow
                && info.containsKey(TutorialEventInfoKey.AGE_VERIFICATION_BADGE)
                && (event === TutorialEvent.INCREASED_QUANTITY || event === TutorialEvent.SCANNED_ITEM_APPEARED)
    }

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)

        // Anchor the tooltip to the age verification badge view, if one was given
        if (info.containsKey(TutorialEventInfoKey.AGE_VERIFICATION_BADGE) &&
                info[TutorialEventInfoKey.AGE_VERIFICATION_BADGE] is View) {

            val anchorView = info[TutorialEventInfoKey.AGE_VERIFICATION_BADGE] as View

            // If the context is not an Activity, no tooltip is built and the tutorial is finished
            // at once, which also makes the coordinator drop this controller.
            val activity = anchorView.context as? Activity
            activity?.apply {
                tooltip = Tooltip.Builder(this)
                    .anchorView(anchorView)
                    .color(Tooltip.Color.PROMINENT)
                    .text(anchorView.context.getString(R.string.tutorial_age_verification))
                    .showDuration(-1)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES) { finishTutorial() }
                    .build()
                tooltip?.show()

            } ?: run {
                finishTutorial()
            }

            // Set even after finishTutorial above, so the tooltip shows at most once per instance.
            shouldShow = false
        }

    }

    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean {
        dismissIfNeeded(tutorialEvent)
        // While running, shouldShow is false, so super returns false and the event is not
        // consumed; before the start, a matching event returns true.
        return super.handleEvent(tutorialSource, tutorialEvent, info)
    }

}

/*
 * Points at the user profile button with a tooltip once a payment success screen closes, keyed in
 * LorrilixSettings by R.string.find_receipts. startTutorial shows the tooltip and then calls
 * finishTutorial at once. So the flag turns false as soon as a profile button is offered, and the
 * hint appears once until cancelTutorial or resetTutorial writes true again. Tapping the profile
 * also finishes the tutorial through either handleEvent overload.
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
import com.lorrilix.util.util.ContextProvider

class FindReceiptsTutorialController : BaseTutorialController() {

    private var tooltip: Tooltip? = null

    override fun cancelTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.find_receipts, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        // Unlike cancelTutorial, this leaves the tooltip up, which startTutorial relies on when it
        // finishes right after showing it. The tooltip uses ALL_TOUCHES dismissal, so any touch
        // removes it.
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.find_receipts, false)
        super.finishTutorial()
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent
    ): Boolean {
        // Only USER_PROFILE_TAPPED finishes, and no running state is checked. Every path returns
        // false.
        when (tutorialEvent) {
            TutorialEvent.USER_PROFILE_TAPPED -> finishTutorial()
            else -> return false
        }
        return false
    }

    override fun resetTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.find_receipts, true)
        super.resetTutorial()
    }

    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean =
        LorrilixSettings.from(ContextProvider.context).getBool(R.string.find_receipts, true)
                && event == TutorialEvent.PAYMENT_SUCCESS_CLOSED

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)
        if (info.containsKey(TutorialEventInfoKey.USER_PROFILE_BUTTON)
            && info[TutorialEventInfoKey.USER_PROFILE_BUTTON] is View
        ) {
            val button = info[TutorialEventInfoKey.USER_PROFILE_BUTTON] as View
            val activity = button.context as? Activity
            if (activity != null) {
                tooltip = Tooltip.Builder(activity)
                    .anchorView(button)
                    .position(Tooltip.Position.BELOW)
                    .text(button.context.getString(R.string.lorrilix_tutorial_find_receipts))
                    .showDuration(-1)
                    .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                    .useFocusedBackground(true)
                    .focusedBackgroundPadding(0)
                    .hover(true)
                    .build()
                tooltip?.show()
            }
            // Runs even when the context is not an Activity and no tooltip was shown, so any start
            // with a profile button View uses up the tutorial. A start without such a View does
            // not finish it here.
            finishTutorial()
        }
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        // Finishes only while running, and always passes the event on to super.
        if (isTutorialRunning && tutorialEvent == TutorialEvent.USER_PROFILE_TAPPED)
            finishTutorial()
        return super.handleEvent(tutorialSource, tutorialEvent, info)
    }

}

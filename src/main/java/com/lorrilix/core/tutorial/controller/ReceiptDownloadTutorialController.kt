/*
 * Points at the user profile button with a tooltip after a receipt download fails, keyed in
 * LorrilixSettings by R.string.receipt_download. shouldStartTutorial checks the flag, and
 * startTutorial shows the tooltip below the button. Tapping the profile finishes the tutorial,
 * writing false so it is not offered again. cancelTutorial and resetTutorial write true, so a
 * later failure starts it again.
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

class ReceiptDownloadTutorialController : BaseTutorialController() {

    private var tooltip: Tooltip? = null

    override fun cancelTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.receipt_download, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        // dismissTooltip runs here as well, so finishing from handleEvent removes a tooltip that
        // is still on screen.
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.receipt_download, false)
        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent
    ): Boolean {
        // Any other event returns false at once. USER_PROFILE_TAPPED finishes with no running
        // check, so it also turns the flag off when no tutorial has started.
        when (tutorialEvent) {
            TutorialEvent.USER_PROFILE_TAPPED -> finishTutorial()
            else -> return false
        }
        return false
    }

    override fun resetTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.receipt_download, true)
        super.resetTutorial()
    }

    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        // Defaults to true, so the first RECEIPT_DOWNLOAD_FAILED starts the tutorial.
        return LorrilixSettings.from(ContextProvider.context).getBool(R.string.receipt_download, true)
                && event == TutorialEvent.RECEIPT_DOWNLOAD_FAILED
    }

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)
        if (info.containsKey(TutorialEventInfoKey.USER_PROFILE_BUTTON)
            && info[TutorialEventInfoKey.USER_PROFILE_BUTTON] is View
        ) {
            val button = info[TutorialEventInfoKey.USER_PROFILE_BUTTON] as View
            // A non-Activity context ends startTutorial after super.startTutorial has run, with no
            // tooltip shown.
            val activity = button.context as? Activity
                ?: return
            // ALL_TOUCHES lets any touch dismiss the tooltip. Unlike the other controllers'
            // tooltips, hover is not set here.
            tooltip = Tooltip.Builder(activity)
                .anchorView(button)
                .position(Tooltip.Position.BELOW)
                .text(button.context.getString(R.string.lorrilix_tutorial_receipt_download))
                .showDuration(-1)
                .touchDismissalMode(Tooltip.TouchDismissalMode.ALL_TOUCHES)
                .build()
            tooltip?.show()
        }
    }

}

/*
 * Shows a tooltip above the quantity button when a scanned item appears, and stores in
 * LorrilixSettings under R.string.change_quantity whether the tutorial may start again.
 * shouldStartTutorial reads that flag, startTutorial builds and shows the tooltip, and both
 * handleEvent overloads end the tutorial when the quantity changes. finishTutorial writes false,
 * so the tutorial does not start again. cancelTutorial and resetTutorial write true, so a later
 * scan can start it.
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
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.util.ContextProvider

@Deprecated("")
class ChangeQuantityTutorialController : BaseTutorialController() {

    /**
     * True only while the base reports a running tutorial and the tooltip built by startTutorial
     * is on screen.
     */
    private val isRunning: Boolean
        get() = isTutorialRunning && tooltip?.isShown == true

    private var tooltip: Tooltip? = null

    override fun cancelTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.change_quantity, true)
        tooltip?.dismissTooltip()
        super.cancelTutorial()
    }

    override fun finishTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.change_quantity, false)
        tooltip?.dismissTooltip()
        super.finishTutorial()
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent
    ): Boolean {
        return when {
            tutorialEvent == TutorialEvent.DECREASED_QUANTITY
                    || tutorialEvent == TutorialEvent.INCREASED_QUANTITY -> {
                finishTutorial()
                false
            }

            // && binds tighter than ||, so SCANNER_CLOSED finishes only while isRunning, but
            // SCANNED_ITEM_DISMISSED finishes whether or not the tutorial is running.
            isRunning && tutorialEvent == TutorialEvent.SCANNER_CLOSED
                    || tutorialEvent == TutorialEvent.SCANNED_ITEM_DISMISSED -> {
                finishTutorial()
                false
            }

            else -> false
        }
    }

    override fun resetTutorial() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.change_quantity, true)
        super.resetTutorial()
    }

    /**
     * The flag defaults to true, so a first SCANNED_ITEM_APPEARED can start the tutorial. A
     * missing or non-UIProduct entry makes the let yield null, and null != false is true. So only
     * a product with maxQuantity of 1 or less blocks the start: maxQuantity 3 starts, 1 does not.
     */
    override fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean =
        LorrilixSettings.from(ContextProvider.context)
            .getBool(R.string.change_quantity, true)
                && event == TutorialEvent.SCANNED_ITEM_APPEARED
                && (info[TutorialEventInfoKey.PRODUCT] as? UIProduct)?.let {
            it.maxQuantity > 1
        } != false

    override fun startTutorial(event: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>) {
        super.startTutorial(event, info)
        if (info.containsKey(TutorialEventInfoKey.QUANTITY_BUTTON)
            && info[TutorialEventInfoKey.QUANTITY_BUTTON] is View
        ) {
            val button = info[TutorialEventInfoKey.QUANTITY_BUTTON] as View
            // For a non-Activity context this returns after super.startTutorial has already run,
            // and no tooltip is built.
            val activity = button.context as? Activity
                ?: return
            // Touch dismissal is NEVER, so the tooltip leaves only through dismissTooltip in
            // finishTutorial or cancelTutorial. The text uses the first string when allowAutoScan
            // is set and the tap-to-edit string otherwise.
            tooltip = Tooltip.Builder(activity)
                .anchorView(button)
                .position(Tooltip.Position.ABOVE)
                .text(
                    button.context.getString(
                        if (LorrilixSettings.from(ContextProvider.context).allowAutoScan)
                            R.string.lorrilix_tutorial_change_quantity
                        else
                            R.string.lorrilix_tutorial_change_quantity_tap_to_edit
                    )
                )
                .showDuration(-1)
                .touchDismissalMode(Tooltip.TouchDismissalMode.NEVER)
                .hover(true)
                .build()
            tooltip?.show()
        }
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        return when {
            tutorialEvent == TutorialEvent.DECREASED_QUANTITY
                    || tutorialEvent == TutorialEvent.INCREASED_QUANTITY -> {
                // The tutorial is finished before super sees the event, and super's result is
                // returned.
                finishTutorial()
                super.handleEvent(tutorialSource, tutorialEvent, info)
            }

            // While running, AUTO_SCAN_COMPLETED is swallowed: false is returned and super never
            // sees the event.
            isRunning && tutorialEvent == TutorialEvent.AUTO_SCAN_COMPLETED -> {
                false
            }

            else -> super.handleEvent(tutorialSource, tutorialEvent, info)
        }
    }
}

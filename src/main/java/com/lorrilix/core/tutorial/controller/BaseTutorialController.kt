/*
 * Base for tutorial controllers: it keeps the running flag and the state listeners, and turns an
 * event with info into a start when the subclass's shouldStartTutorial agrees. Subclasses override
 * startTutorial, cancelTutorial and finishTutorial and call super so listeners hear of each
 * change; the coordinator registers itself as a listener when it activates a controller.
 */
package com.lorrilix.core.tutorial.controller

import com.lorrilix.core.tutorial.TutorialControllerStateListener
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialEventInfoKey
import com.lorrilix.core.tutorial.TutorialEventListener
import com.lorrilix.core.tutorial.TutorialSource

open class BaseTutorialController : TutorialEventListener {

    var isTutorialRunning: Boolean = false

    private val behavioursDuringTutorial: MutableList<TutorialEvent> = mutableListOf()
    private val stateListeners: MutableList<TutorialControllerStateListener> = mutableListOf()

    /**
     * True only while the tutorial runs and the event is listed in behavioursDuringTutorial.
     */
    fun behaviourShouldActivate(tutorialEvent: TutorialEvent): Boolean? {
        return isTutorialRunning && behavioursDuringTutorial.contains(tutorialEvent)
    }

    internal fun addListener(listener: TutorialControllerStateListener) {
        stateListeners.add(listener)
    }

    // The listeners are called on a copy: the coordinator removes itself from the list when told.
    open fun cancelTutorial() {
        isTutorialRunning = false
        stateListeners.toList().forEach { it.tutorialControllerDidCancelTutorial(this) }
    }

    open fun finishTutorial() {
        isTutorialRunning = false
        stateListeners.toList().forEach { it.tutorialControllerDidCompleteTutorial(this) }
    }

    /**
     * Events without info never start a tutorial and are never consumed here.
     */
    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean = false

    /**
     * Returns true, consuming the event, only when this call started the tutorial.
     */
    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean = startTutorialIfNeeded(tutorialEvent, info)

    internal fun removeListener(listener: TutorialControllerStateListener) {
        stateListeners.remove(listener)
    }

    open fun resetTutorial() {}

    open fun shouldStartTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean = false

    private fun startTutorialIfNeeded(
        tutorialEvent: TutorialEvent,
        tutorialEventInfo: Map<TutorialEventInfoKey, Any?>
    ): Boolean =
        if(shouldStartTutorial(tutorialEvent, tutorialEventInfo)) {
            // Set before startTutorial so subclass code and listeners already see the tutorial as
            // running; a cancel or finish inside startTutorial clears it again.
            isTutorialRunning = true
            startTutorial(tutorialEvent, tutorialEventInfo)
            true
        } else {
            false
        }

    open fun startTutorial(
        event: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ) {
        // Subclasses call this first, so listeners learn of the start before any tooltip is built.
        stateListeners.forEach { it.tutorialControllerDidStartTutorial(this) }
    }
}

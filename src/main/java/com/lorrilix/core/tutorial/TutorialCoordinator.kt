package com.lorrilix.core.tutorial

import com.lorrilix.core.tutorial.controller.BaseTutorialController

/**
 * Routes tutorial events to at most one active controller at a time and records every event. It
 * releases the controller when that controller cancels or completes.
 */
internal class TutorialCoordinator private constructor() :
    TutorialEventListener,
    TutorialControllerStateListener {

    private var activeTutorialController: BaseTutorialController? = null
    private var eventRecorder: EventRecorder = EventRecorder()
    /**
     * List order is priority order. When several controllers want to start on the same event, the
     * earliest entry wins.
     */
    private var prioritisedTutorialControllers: List<BaseTutorialController> = TutorialControllerProviderFactory.tutorialProvider.prioritisedTutorialControllers

    companion object {

        /**
         * Shared coordinator instance. It can be replaced manually, e.g. to inject dependencies.
         */
        @JvmStatic
        var instance: TutorialCoordinator = TutorialCoordinator()
    }

    /**
     * With the given state of the coordinator, check if any of the tutorial controllers wants to activate, according to the priorities
     */
    private fun activateTutorialControllerIfNecessary(
        tutorialEvent: TutorialEvent,
        tutorialEventInfo: Map<TutorialEventInfoKey, Any?>
    ) {

        // A new tutorial is only considered after the active controller has cancelled or completed
        // and this field was cleared.
        if (activeTutorialController != null) return

        val tutorialControllersThatWantActivation =
            tutorialControllersThatWantActivation(tutorialEvent, tutorialEventInfo)

        if (tutorialControllersThatWantActivation.isNotEmpty()) {
            // The candidates keep priority order, so the first one is chosen. This only selects
            // the controller; its tutorial starts when its own handleEvent with info is called.
            activeTutorialController =
                tutorialControllersThatWantActivation.firstOrNull()
            activeTutorialController?.addListener(this)
        }
    }

    /**
     * Returns all [BaseTutorialController] that want to activate in the current state
     */
    private fun tutorialControllersThatWantActivation(
        tutorialEvent: TutorialEvent,
        tutorialEventInfo: Map<TutorialEventInfoKey, Any?>
    ) =
        mutableListOf<BaseTutorialController>().also {
            // Every controller is asked on every event, even after a match, so shouldStartTutorial
            // must have no side effects.
            prioritisedTutorialControllers.forEach { tutorialController ->
                if (tutorialController.shouldStartTutorial(
                        tutorialEvent,
                        tutorialEventInfo
                    )
                ) {
                    it.add(tutorialController)
                }
            }
        }

    fun behaviourShouldActivate(tutorialEvent: TutorialEvent): Boolean =
        activeTutorialController?.behaviourShouldActivate(tutorialEvent) ?: false

    /**
     * The event is recorded even when no controller is active or the event was consumed.
     */
    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean =
        (activeTutorialController?.handleEvent(tutorialSource, tutorialEvent) ?: false).also {
            eventRecorder.handleEvent(tutorialSource, tutorialEvent)
        }

    fun resetAllTutorials() {
        prioritisedTutorialControllers.forEach { it.resetTutorial() }
    }

    override fun handleEvent(
        tutorialSource: TutorialSource,
        tutorialEvent: TutorialEvent,
        info: Map<TutorialEventInfoKey, Any?>
    ): Boolean {
        //Activate a tutorial if it is needed
        activateTutorialControllerIfNecessary(tutorialEvent, info)

        //Give the active tutorial a chance to handle the event
        var eventHandled = activeTutorialController?.handleEvent(
            tutorialSource,
            tutorialEvent,
            info
        ) ?: false

        //No active controller anymore
        if (activeTutorialController == null) {

            //Retry activation, given that a tutorial can finish during its "handleEvent" call
            activateTutorialControllerIfNecessary(tutorialEvent, info)

            //When activation of another tutorial has succeeded, give the new controller a chance to handle the event
            eventHandled = (activeTutorialController?.handleEvent(
                tutorialSource,
                tutorialEvent,
                info
            ) ?: false) || eventHandled
        }

        // Recording happens after both handling passes, whatever the result.
        eventRecorder.handleEvent(tutorialSource, tutorialEvent, info)
        return eventHandled
    }

    // Nothing to do when a controller starts its tutorial.
    override fun tutorialControllerDidStartTutorial(controller: BaseTutorialController) {}

    override fun tutorialControllerDidCancelTutorial(controller: BaseTutorialController) {
        // Callbacks from a controller that is no longer the active one are ignored.
        if (controller == activeTutorialController) {
            controller.removeListener(this)
            activeTutorialController = null
        }
    }

    override fun tutorialControllerDidCompleteTutorial(controller: BaseTutorialController) {
        if (controller == activeTutorialController) {
            controller.removeListener(this)
            activeTutorialController = null
        }
    }
}

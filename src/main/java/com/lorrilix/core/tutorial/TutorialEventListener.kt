package com.lorrilix.core.tutorial

/**
 * Used and implemented by the [TutorialCoordinator] and all tutorial controllers
 *
 * ***INTERNAL USE ONLY***
 */
interface TutorialEventListener {

    /**
     * Used in case there is no more information available other than the [tutorialSource] and [tutorialEvent]
     *
     * @return Indicates if the current event got consumed and should not be forwarded to other listeners from the same [TutorialSource]
     */
    fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean

    /**
     * Used in case there is extra information available which could be used by the controller in order to handle the current event
     *
     * @return Indicates if the current event got consumed and should not be forwarded to other listeners from the same [TutorialSource]
     */
    fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean
}

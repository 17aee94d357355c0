package com.lorrilix.core.tutorial.tracker

import com.lorrilix.core.tutorial.EventRecorder
import com.lorrilix.core.tutorial.TutorialEvent

/**
 * Default tracker ignores every event and never asks for more; subclasses override both.
 */
open class BaseOnboardingTracker {

    var eventRecorder: EventRecorder? = null

    /*
    * Will be called on any event in the onboarding that we check for.
    * returns true if tracker could finish its tracking.
    * */
    open fun processEvent(event: TutorialEvent): Boolean {
        return false
    }

    // returns whether this tracker is interested in observing more events
    open fun wantsToTrackEvents(): Boolean {
        return false
    }

}

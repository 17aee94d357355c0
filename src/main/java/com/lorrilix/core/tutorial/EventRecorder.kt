/*
 * Feeds tutorial events to a list of onboarding trackers and drops a tracker once its processEvent
 * returns true, so that tracker sees no later events. The initial list comes from
 * OnboardingTrackerProvider, which also points each tracker back to this recorder. Trackers can be
 * added or removed later.
 */
package com.lorrilix.core.tutorial

import com.lorrilix.core.tutorial.tracker.BaseOnboardingTracker

class EventRecorder : TutorialEventListener {

    private var activeOnboardingTrackers: MutableList<BaseOnboardingTracker> = OnboardingTrackerProvider().getActiveTrackers(this)

    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent): Boolean {
        val trackersToDeactivate: MutableList<BaseOnboardingTracker> = mutableListOf()

        activeOnboardingTrackers.forEach {
            if (it.processEvent(tutorialEvent)) {
                trackersToDeactivate.add(it)
            }
        }

        // Removal happens after the loop rather than inside it, because removing from the list
        // while forEach iterates it would throw ConcurrentModificationException.
        activeOnboardingTrackers.removeAll(trackersToDeactivate)

        // Both overloads return false whatever the trackers did.
        return false
    }

    /**
     * The info map is not passed to the trackers, so this overload behaves the same as the one
     * above.
     */
    override fun handleEvent(tutorialSource: TutorialSource, tutorialEvent: TutorialEvent, info: Map<TutorialEventInfoKey, Any?>): Boolean {
        val trackersToDeactivate: MutableList<BaseOnboardingTracker> = mutableListOf()

        activeOnboardingTrackers.forEach {
            if (it.processEvent(tutorialEvent)) {
                trackersToDeactivate.add(it)
            }
        }

        activeOnboardingTrackers.removeAll(trackersToDeactivate)

        return false
    }

    fun addOnboardingTracker(tracker: BaseOnboardingTracker) {
        this.activeOnboardingTrackers.add(tracker)
    }

    fun removeOnboardingTracker(tracker: BaseOnboardingTracker) {
        this.activeOnboardingTrackers.remove(tracker)
    }
}

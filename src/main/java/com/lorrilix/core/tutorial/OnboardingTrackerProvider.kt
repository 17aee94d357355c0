/*
 * Holds the three known onboarding trackers and gives EventRecorder those whose wantsToTrackEvents
 * returns true. Before handing over each selected tracker, it sets that tracker's eventRecorder.
 */
package com.lorrilix.core.tutorial

import com.lorrilix.core.tutorial.tracker.BaseOnboardingTracker
import com.lorrilix.core.tutorial.tracker.HasScannedMultipleItemsInSuccessionOnboardingTracker
import com.lorrilix.core.tutorial.tracker.ScannerOpenedMultipleTimesTracker
import com.lorrilix.core.tutorial.tracker.ScannerOpenedOnboardingTacker

internal class OnboardingTrackerProvider {

    /**
     * This list is built per provider instance, and EventRecorder creates a new provider, so each
     * recorder gets its own tracker objects.
     */
    private val knownTrackers: List<BaseOnboardingTracker> = listOf(
        HasScannedMultipleItemsInSuccessionOnboardingTracker(),
        ScannerOpenedOnboardingTacker(),
        ScannerOpenedMultipleTimesTracker()
    )

    fun getActiveTrackers(eventRecorder: EventRecorder): MutableList<BaseOnboardingTracker> {
        val activeOnboardingTrackers: MutableList<BaseOnboardingTracker> = mutableListOf()

        for (tracker in knownTrackers) {
            // A tracker that declines is left out and is not given this recorder.
            if (tracker.wantsToTrackEvents()) {
                tracker.eventRecorder = eventRecorder
                activeOnboardingTrackers.add(tracker)
            }
        }

        return activeOnboardingTrackers
    }
}

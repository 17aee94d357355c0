package com.lorrilix.core.tracking

import timber.log.Timber

/**
 * Writes every tracking event to the log through Timber, using the event's string form. It sends
 * nothing anywhere else.
 */
class ConsoleTracker : Tracker {

    override fun action(action: TrackingEvent.Action) {
        Timber.h("Tracking Action: $action")
    }

    override fun screenView(screenView: TrackingEvent.ScreenView) {
        Timber.h("Tracking ScreenView: $screenView")
    }

    override fun state(state: TrackingEvent.State) {
        Timber.h("Tracking State: $state")
    }

    override fun timerEnd(timer: TrackingEvent.Timer) {
        Timber.h("Tracking Timer End: $timer")
    }

    override fun timerStart(timer: TrackingEvent.Timer) {
        Timber.h("Tracking Timer Start: $timer")
    }
}

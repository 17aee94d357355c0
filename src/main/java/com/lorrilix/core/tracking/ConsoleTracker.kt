/*
 * Writes every tracking event to the debug log through Timber, one line per call, prefixed with
 * the event kind and formatted with the event's toString. It keeps no state and forwards nothing
 * elsewhere.
 */
package com.lorrilix.core.tracking

import timber.log.Timber

class ConsoleTracker : Tracker {

    override fun action(action: TrackingEvent.Action) {
        Timber.d("Tracking Action: $action")
    }

    override fun screenView(screenView: TrackingEvent.ScreenView) {
        Timber.d("Tracking ScreenView: $screenView")
    }

    override fun state(state: TrackingEvent.State) {
        Timber.d("Tracking State: $state")
    }

    override fun timerEnd(timer: TrackingEvent.Timer) {
        Timber.d("Tracking Timer End: $timer")
    }

    override fun timerStart(timer: TrackingEvent.Timer) {
        Timber.d("Tracking Timer Start: $timer")
    }
}

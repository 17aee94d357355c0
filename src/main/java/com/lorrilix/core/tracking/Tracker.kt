/*
 * Receives the five kinds of tracking event that Track forwards to each registered implementation.
 */
package com.lorrilix.core.tracking

interface Tracker {
    fun action(action: TrackingEvent.Action)

    fun screenView(screenView: TrackingEvent.ScreenView)

    fun state(state: TrackingEvent.State)

    fun timerEnd(timer: TrackingEvent.Timer)

    fun timerStart(timer: TrackingEvent.Timer)
}

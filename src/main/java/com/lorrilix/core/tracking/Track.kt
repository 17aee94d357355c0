/*
 * Fans each tracking event out to every registered Tracker through one shared instance. Callers
 * use the static companion methods: first they register trackers with addTracker, then they report
 * actions, screen views, states and timers. Each event is delivered synchronously to the trackers
 * in the order they were added.
 */
package com.lorrilix.core.tracking

class Track private constructor() {
    /** A screen view known only by its reported name (TrackingScreenViews). */
    class ScreenView(rawValue: String) : TrackingEvent.ScreenView(rawValue)

    /** An action known only by its reported name (TrackingEvents). */
    class Event(rawValue: String) : TrackingEvent.Action(rawValue)

    companion object {
        @JvmStatic
        val instance = Track()

        @JvmStatic
        fun action(action: TrackingEvent.Action) {
            // An event reported before any addTracker call reaches no tracker and is not queued
            // for trackers added later.
            instance.trackers.forEach {
                it.action(action)
            }
        }

        @JvmStatic
        fun addTracker(tracker: Tracker) {
            instance.trackers.add(tracker)
        }

        @JvmStatic
        fun screenView(screenView: TrackingEvent.ScreenView) {
            instance.trackers.forEach {
                it.screenView(screenView)
            }
        }

        @JvmStatic
        fun state(state: TrackingEvent.State) {
            instance.trackers.forEach {
                it.state(state)
            }
        }

        @JvmStatic
        fun timerEnd(timer: TrackingEvent.Timer) {
            instance.trackers.forEach {
                it.timerEnd(timer)
            }
        }

        @JvmStatic
        fun timerStart(timer: TrackingEvent.Timer) {
            instance.trackers.forEach {
                it.timerStart(timer)
            }
        }
    }

    /**
     * LinkedHashSet keeps insertion order for delivery and ignores a second add of an equal
     * tracker, so that tracker is called only once per event.
     */
    private val trackers: MutableSet<Tracker> = LinkedHashSet()
}

/*
 * Turns tracking events into console events on a replayed shared flow that console views collect,
 * next to clear and filter commands. Enabling starts a collection job in the application scope;
 * disabling cancels it and drops the replay buffer. Commands are emitted from coroutines launched
 * in that scope, so callers need not suspend.
 */
package de.ralmetra.tracking.console

import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.Event
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Collects tracking [Event]s from [Tracking] and distributes them to observing Consoles
 */
@Singleton
internal class RealtimeTrackingConsole @Inject constructor(
    private val tracking: Tracking,
    @ApplicationScope private val scope: CoroutineScope
) : TrackingConsole {

    /**
     * A new collector first receives up to the last 200 console events, entries and commands
     * alike.
     */
    private val events: MutableSharedFlow<ConsoleEvent> =
        MutableSharedFlow(replay = 200)
    val flow: SharedFlow<ConsoleEvent> = events
    private var collectJob: Job? = null

    private var enabled: Boolean = false
    override var isEnabled: Boolean
        get() = enabled
        set(value) {
            // Only an off-to-on change starts a job, so setting true twice does not collect twice.
            if (value && !enabled) {
                collectJob = scope.launch {
                    // A tracking without an event stream gives the console nothing to show.
                    tracking.eventFlow?.collect { event ->
                        if (event is Event) events.emit(ConsoleEvent.Entry(event))
                    }
                }
            } else if (!value) {
                collectJob?.cancel()
                // Dropping the replay keeps old entries from reaching views that subscribe after
                // re-enabling.
                events.resetReplayCache()
            }
            enabled = value
        }

    fun clear() {
        // The replay is emptied at once; the ClearConsole marker emitted next is itself replayed
        // to later collectors.
        events.resetReplayCache()
        scope.launch {
            events.emit(ConsoleEvent.ClearConsole)
        }
    }

    fun toggleFilter(type: Event.Type) {
        scope.launch {
            events.emit(ConsoleEvent.ToggleFilter(type))
        }
    }

    fun setFilter(text: String) {
        scope.launch {
            events.emit(ConsoleEvent.FreeTextFilter(text))
        }
    }

    internal sealed interface ConsoleEvent {
        data class Entry(val event: Event) : ConsoleEvent
        data object ClearConsole : ConsoleEvent
        data class ToggleFilter(val type: Event.Type) : ConsoleEvent
        data class FreeTextFilter(val text: String) : ConsoleEvent
    }

}

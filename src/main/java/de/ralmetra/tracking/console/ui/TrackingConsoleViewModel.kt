/*
 * Turns the console's stream of commands into UI state. runningFold applies each command to one
 * mutable builder. map then copies the filtered result into an immutable TrackingConsoleState,
 * which stateIn exposes as a StateFlow.
 */
package de.ralmetra.tracking.console.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.tracking.console.RealtimeTrackingConsole
import de.ralmetra.tracking.event.Event
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class TrackingConsoleViewModel @Inject constructor(
    internal val console: RealtimeTrackingConsole,
) : ViewModel() {

    /**
     * The builder is created once together with this property, so its contents persist if
     * WhileSubscribed stops and later restarts the upstream. The upstream stays active for 5 s
     * after the last collector leaves.
     */
    val state = console.flow
        .runningFold(TrackingConsoleStateBuilder()) { trackingConsoleState, consoleEvent ->
            when (consoleEvent) {
                is RealtimeTrackingConsole.ConsoleEvent.ClearConsole -> {
                    // Clearing drops the events and the selected types but keeps the free text.
                    trackingConsoleState.events.clear()
                    trackingConsoleState.typeFilters.clear()
                }

                is RealtimeTrackingConsole.ConsoleEvent.Entry -> {
                    // Inserting at index 0 keeps the newest event first.
                    trackingConsoleState.events.add(0, consoleEvent.event)
                }

                is RealtimeTrackingConsole.ConsoleEvent.ToggleFilter -> {
                    // A type counts as selected while it is in the set, and toggling adds or
                    // removes it.
                    if (consoleEvent.type in trackingConsoleState.typeFilters) {
                        trackingConsoleState.typeFilters.remove(consoleEvent.type)
                    } else {
                        trackingConsoleState.typeFilters.add(consoleEvent.type)
                    }
                }

                is RealtimeTrackingConsole.ConsoleEvent.FreeTextFilter -> {
                    trackingConsoleState.freeText = consoleEvent.text
                }
            }
            trackingConsoleState
        }
        .map { consoleState ->
            val events = consoleState.events.filter { event ->
                if (
                    consoleState.typeFilters.isNotEmpty() &&
                    event.type !in consoleState.typeFilters
                ) {
                    // Selected types act as an allow-list; when none are selected, every type
                    // passes.
                    false
                } else if (consoleState.freeText.isNotBlank()) {
                    // Space-separated tokens are ORed. An event passes if any token appears,
                    // ignoring case, in its name, its type name, or a parameter key or value. For
                    // example, "login error" keeps an event named "UserLogin" even if nothing
                    // matches "error".
                    consoleState.freeText.split(" ").filter { it.isNotBlank() }.any { filterText ->
                        return@any event.name.contains(filterText, ignoreCase = true) ||
                                event.type.name.contains(filterText, ignoreCase = true) ||
                                event.parameters.any {
                                    // Null parameter values never match.
                                    it.key.toString().contains(filterText, ignoreCase = true) ||
                                            it.value?.toString()
                                                ?.contains(filterText, ignoreCase = true) == true
                                }
                    }
                } else {
                    true
                }
            }

            // Chips come from all stored events, not only the filtered ones, in Event.Type.entries
            // order, each flagged with whether it is selected.
            val types = Event.Type.entries.filter { type ->
                consoleState.events.any { event ->
                    event.type == type
                }
            }.associateWith { type ->
                type in consoleState.typeFilters
            }
            // hasEvents uses the unfiltered list, so the filters stay visible even when they hide
            // every event.
            TrackingConsoleState(
                events = events.toPersistentList(),
                // Type filters are only offered when more than one type is present
                typeFilters = if (types.size > 1) types.toPersistentMap() else persistentMapOf(),
                hasEvents = consoleState.events.isNotEmpty(),
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            TrackingConsoleState(
                events = persistentListOf(),
                typeFilters = persistentMapOf(),
                hasEvents = false,
            ),
        )
}

/**
 * Mutable accumulator touched only inside runningFold. The set keeps insertion order and holds no
 * duplicate types, and a blank freeText means no text filter.
 */
private class TrackingConsoleStateBuilder {
    val events: ArrayList<Event> = ArrayList()
    val typeFilters: LinkedHashSet<Event.Type> = LinkedHashSet()
    var freeText: String = ""
}

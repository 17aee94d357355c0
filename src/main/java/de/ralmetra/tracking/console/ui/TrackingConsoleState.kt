/*
 * Immutable UI snapshot: the filtered events, the offered type filters with selection flags, and
 * whether any unfiltered events exist.
 */
package de.ralmetra.tracking.console.ui

import de.ralmetra.tracking.event.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

public data class TrackingConsoleState(
    public val events: ImmutableList<Event>,
    public val typeFilters: ImmutableMap<Event.Type, Boolean>,
    public val hasEvents: Boolean,
)

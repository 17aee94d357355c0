/*
 * Animates the given scroll state to the top once per pending reselect on the fragment's
 * eventState, then marks that event Consumed.
 */
package de.ralmetra.app.android.ui.more

import androidx.compose.foundation.ScrollState
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

internal suspend fun MoreFragment.scrollToTopOnTrigger(scrollState: ScrollState) {
    if (eventState.value is StateEvent.SimpleEvent.Triggered) {
        scrollState.animateScrollTo(0)
        eventState.value = StateEvent.SimpleEvent.Consumed
    }
}

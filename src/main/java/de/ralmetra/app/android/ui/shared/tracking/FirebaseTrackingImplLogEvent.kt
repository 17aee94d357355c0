/*
 * Wraps an event name and its parameter Bundle in a FirebaseEvent and emits it on mutableEvents,
 * so callers must run inside a coroutine.
 */
package de.ralmetra.app.android.ui.shared.tracking

import android.os.Bundle

private suspend inline fun FirebaseTrackingImpl.logEvent(
    eventName: String,
    bundle: Bundle,
) = mutableEvents.emit(
    FirebaseEvent(
        bundle = bundle,
        name = eventName,
    )
)

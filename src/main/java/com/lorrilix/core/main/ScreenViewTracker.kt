/*
 * A single-method fun interface, so a lambda can decide whether a given screen view is tracked.
 */
package com.lorrilix.core.main

import com.lorrilix.core.tracking.ScreenViewTrackable

fun interface ScreenViewTracker {

    fun shouldTrack(screenViewTrackable: ScreenViewTrackable): Boolean
}

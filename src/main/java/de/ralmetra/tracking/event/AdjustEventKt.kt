/*
 * Tracks an AdjustEvent.JustToken, whose only parameter is Token.
 */
@file:JvmName("AdjustEventKt")

package de.ralmetra.tracking.event

import de.ralmetra.tracking.Tracking

fun Tracking.trackAdjustToken(adjustToken: AdjustToken) {
    track(AdjustEvent.JustToken(adjustToken = adjustToken))
}

/*
 * Exposes to its users only switching the tracking console on and off.
 */
package de.ralmetra.tracking.console

interface TrackingConsole {
    var isEnabled: Boolean
}

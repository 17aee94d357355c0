/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package de.ralmetra.tracking.navigation

class TrackingNavArgs

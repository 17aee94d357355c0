/*
 * Declares one suspending step that skips login when needed.
 */
package de.ralmetra.app.business.util

interface SkipLoginIfNeededForAppetize {
    suspend fun skipLoginIfNeeded()
}

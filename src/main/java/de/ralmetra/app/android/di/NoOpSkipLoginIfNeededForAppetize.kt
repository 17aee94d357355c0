/*
 * Shared stateless implementation whose skipLoginIfNeeded returns immediately without doing
 * anything.
 */
package de.ralmetra.app.android.di

import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize

internal object NoOpSkipLoginIfNeededForAppetize : SkipLoginIfNeededForAppetize {
    override suspend fun skipLoginIfNeeded() = Unit
}

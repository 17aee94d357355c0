/*
 * Injectable stub whose skipLoginIfNeeded always throws IllegalStateException through error().
 */
package de.ralmetra.app.business.util

import javax.inject.Inject

class SkipLoginIfNeededForAppetizeImpl
@Inject
constructor() : SkipLoginIfNeededForAppetize {
    override suspend fun skipLoginIfNeeded() {
        error("Implementation is in the /appetize directory!")
    }
}

/*
 * Runs the fragment's pendingCallback when LaunchedEffect starts it; a null callback does nothing.
 */
package de.ralmetra.app.android.ui.landingpage

import kotlinx.coroutines.CoroutineScope

class PendingCallbackEffect(
    private val fragment: LandingPageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pendingCallback?.invoke()
    }
}

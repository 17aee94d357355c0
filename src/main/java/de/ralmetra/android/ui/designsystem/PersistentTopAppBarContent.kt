package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.Composable

/**
 * Invoking this always throws NullPointerException, so it must not be composed.
 */
internal object PersistentTopAppBarContent {

    @Composable
    operator fun invoke() {
        // The slot content is always null here.
        throw NullPointerException()
    }

}

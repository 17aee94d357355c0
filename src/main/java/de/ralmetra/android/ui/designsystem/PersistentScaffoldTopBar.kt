/*
 * Top bar slot of the persistent scaffold; invoking it composes nothing.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.runtime.Composable

internal object PersistentScaffoldTopBar {

    @Composable
    operator fun invoke() {}

}

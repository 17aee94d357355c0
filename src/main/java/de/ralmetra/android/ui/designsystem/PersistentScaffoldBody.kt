/*
 * Lays out the scaffold body inside a Box padded by the scaffold's start, top and end insets,
 * leaving the bottom inset unapplied.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection

internal object PersistentScaffoldBody {

    @Composable
    operator
    fun invoke(
        paddingValues: PaddingValues
    ) {
        // Start and end in PaddingValues are relative, so the current layout direction decides
        // which physical edge each one pads; in right-to-left layouts, start becomes the right
        // edge.
        val layoutDirection = LocalLayoutDirection.current
        Box(
            modifier = Modifier.padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection),
            )
        ) {
            // The slot content is always null here.
            throw NullPointerException()
        }

    }

}

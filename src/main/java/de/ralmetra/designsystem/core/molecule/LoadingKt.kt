@file:JvmName("LoadingKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Draw a loader indicator to visualize that some content is loading.
 *
 * @param modifier the modifier to be applied to the layout.
 */
@Composable
fun Loading(modifier: Modifier = Modifier) {
    // Fills all available space whatever the caller's modifier sets.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // align(Center) overrides the Box's TopStart alignment, so the indicator is always
        // centered.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

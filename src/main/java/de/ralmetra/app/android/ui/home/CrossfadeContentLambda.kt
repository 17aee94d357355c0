/*
 * Draws a crossfade between a homepage title and an empty spacer, with the visibility flag,
 * modifiers, text size and title all fixed when the object is created.
 */
package de.ralmetra.app.android.ui.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

class CrossfadeContentLambda(
    private val visible: Boolean,
    private val modifier: Modifier,
    private val contentModifier: Modifier,
    private val textSize: Float,
    private val title: String,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val displaySmall = MaterialTheme.typography.displaySmall
        // When visible is true the title is drawn; otherwise a spacer takes its place with the
        // same contentModifier, so that modifier lays out the slot either way.
        Crossfade(visible, modifier) { target ->
            if (target) {
                HomepageTitle(
                    title,
                    contentModifier,
                    textSize.sp,
                    displaySmall,
                )
            } else {
                Spacer(contentModifier)
            }
        }
    }
}

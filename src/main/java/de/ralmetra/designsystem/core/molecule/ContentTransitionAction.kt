/*
 * Holds one function object that does one of two jobs, picked by the integer passed at
 * construction. With 1, it takes an animated content scope over numeric states and returns a
 * vertical slide-and-fade ContentTransform. With any other value, it marks a semantics receiver as
 * a polite live region and returns Unit. The argument must match the chosen branch, or the cast
 * throws ClassCastException.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

class ContentTransitionAction(
    private val kotlinClass: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kotlinClass) {
            1 -> {
                // Both states go through toInt() before the comparison, so fractions are cut off.
                // Going from 2.2 to 2.7 compares 2 with 2, which is not greater, so it takes the
                // branch where content enters from above.
                @Suppress("UNCHECKED_CAST")
                p1 as AnimatedContentTransitionScope<Number>

                // A growing value slides in from below, a shrinking one from above
                val transform = if (p1.targetState.toInt() > p1.initialState.toInt()) {
                    (slideInVertically { height -> height } + fadeIn()) togetherWith
                        (slideOutVertically { height -> -height } + fadeOut())
                } else {
                    (slideInVertically { height -> -height } + fadeIn()) togetherWith
                        (slideOutVertically { height -> height } + fadeOut())
                }

                // SizeTransform with clip = false keeps sliding content visible while the
                // container's size animates, instead of clipping it to the bounds.
                return with(p1) { transform using SizeTransform(clip = false) }
            }

            else -> {
                // Reached for every value other than 1, including 0.
                p1 as SemanticsPropertyReceiver

                // Polite lets accessibility services announce changes to this node without
                // interrupting speech that is already going.
                p1.liveRegion = LiveRegionMode.Polite

                // Returns Unit because the shared signature returns Any?.
                return Unit
            }
        }
    }
}

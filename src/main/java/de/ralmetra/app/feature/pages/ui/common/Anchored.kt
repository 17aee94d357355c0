/*
 * Wraps content in a Box that reports its global layout position for a set of action-target
 * anchors, so the anchors can be scrolled to. Each layout pass calls a remembered updater that
 * holds the anchors, the density, the offset and the current handler. When the anchors leave the
 * composition or change, they are removed from the handler again. The single-anchor variant only
 * wraps one anchor into a list.
 */
package de.ralmetra.app.feature.pages.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.LocalActionTargetHandler
import de.ralmetra.app.feature.pages.ui.NoopActionTargetHandler
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.toolbox.kotlinx.collections.nonEmptyListOf
import kotlinx.collections.immutable.PersistentList

/**
 * The offset defaults to Dp.Unspecified, whose float value is NaN.
 */
@Composable
fun Anchored(
    anchors: PersistentList<ActionTargetHandler.Anchor>,
    modifier: Modifier = Modifier,
    offsetDp: Dp = Dp.Unspecified,
    content: @Composable () -> Unit,
) {
    // Outside a provider there is no handler; the no-op one stores nothing.
    val localActionTargetHandler = LocalActionTargetHandler.current ?: NoopActionTargetHandler
    // Density is a remember key below, so a density change rebuilds the updater.
    val density = LocalDensity.current

    // Changing any key creates a new updater, so the callback never uses old anchors, an old
    // offset or an old handler.
    val onPositionChanged = remember(
        density,
        anchors,
        offsetDp,
        localActionTargetHandler,
    ) {
        AnchorOffsetUpdater(
            density = density,
            anchors = anchors,
            offsetDp = offsetDp.value,
            targetHandler = localActionTargetHandler,
        )
    }

    Box(
        modifier = modifier.onGloballyPositioned(onPositionChanged),
        content = { content() },
    )

    // Unregisters the anchors from the handler when they leave the composition.
    DisposableEffect(NonEmptyList(anchors)) {
        // Also runs when the anchors key changes, before the effect starts again for the new list.
        onDispose {
            anchors.forEach(localActionTargetHandler::removeAnchor)
        }
    }
}

/**
 * Unlike Anchored, the caller must pass modifier and offset explicitly.
 */
@Composable
fun AnchoredSingle(
    anchor: ActionTargetHandler.Anchor.Single,
    modifier: Modifier,
    offsetDp: Dp,
    content: @Composable () -> Unit,
) {
    Anchored(
        anchors = nonEmptyListOf(anchor),
        modifier = modifier,
        offsetDp = offsetDp,
        content = content,
    )
}

/*
 * Renders a Material 3 switch with an animated loading trace along a pill-shaped outline.
 * RsmSwitch unpacks a SwitchState into SwitchVisual. SwitchVisual runs two Animatables in an
 * effect keyed on loading and builds the outline path for the current density. SwitchDrawerState
 * turns the animation values into the drawn segment, and derivedStateOf recomputes it when they
 * change. That state goes to SwitchThumbDrawer, whose result is the drawWithContent callback, and
 * the switch cannot be toggled while loading.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.util.testTag
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Forwards every SwitchState field to SwitchVisual unchanged, so SwitchVisual holds all of the
 * behaviour.
 */
@Composable
public fun RsmSwitch(
    state: SwitchState,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    label: String
) {
    SwitchVisual(
        checked = state.checked,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = state.enabled,
        loading = state.loading,
        interactionSource = interactionSource,
        label = label
    )
}

@Composable
public fun SwitchVisual(
    checked: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    interactionSource: MutableInteractionSource,
    label: String
) {
    // progress is the leading end and overlap the trailing end of the trace, both as fractions of
    // the outline length from 0 to 1.
    val progress = remember { Animatable(0f) }
    val overlap = remember { Animatable(0f) }
    val pathMeasure: PathMeasure = remember { PathMeasure() }

    LaunchedEffect(loading) {
        if (loading) {
            // Short pause before the loading animation starts
            delay(300)
            // coroutineScope suspends until both launched animations end. They repeat forever, so
            // they stop only when a change of loading cancels this effect.
            coroutineScope {
                launch {
                    progress.animateTo(
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            tween(1500, easing = LinearEasing),
                            repeatMode = RepeatMode.Restart,
                        ),
                    )
                }
                launch {
                    overlap.animateTo(
                        targetValue = 1f,
                        animationSpec = infiniteRepeatable(
                            tween(1500),
                            repeatMode = RepeatMode.Restart,
                        ),
                    )
                }
            }
        } else {
            // Moves progress down to the current overlap, so the trace shrinks to nothing in 200
            // ms. For example, with overlap 0.4 and progress 0.7, progress falls to 0.4, and equal
            // ends draw an empty path.
            progress.animateTo(
                overlap.value,
                animationSpec = tween(200, easing = FastOutLinearInEasing),
            )
            // Resets both values, so the next loading run starts from an empty trace.
            progress.snapTo(0f)
            overlap.snapTo(0f)
        }
    }

    val density = LocalDensity.current
    val path = remember(density) {
        Path().apply {
            // The outline is 52 by 32 dp with a corner radius of half the height, which makes a
            // pill shape.
            val width = with(density) { 52.dp.toPx() }
            val height = with(density) { 32.dp.toPx() }
            addRoundRect(
                RoundRect(
                    0f,
                    0f,
                    width,
                    height,
                    height / 2,
                    height / 2,
                ),
            )
        }
    }

    val thumbPadding = remember(density) {
        with(density) { 8.dp.toPx() }
    }

    val thumbColor = remember(checked) {
        if (checked) RsmSwitchDefaults.switchColors.checkedTrackColor else RsmSwitchDefaults.switchColors.uncheckedTrackColor
    }

    // Reading progress.value and overlap.value inside derivedStateOf makes the segment update on
    // each animation frame.
    val drawerState = remember { derivedStateOf<Path> { SwitchDrawerState(pathMeasure, path, progress, overlap) } }

    val drawBehind = remember(thumbPadding, thumbColor) { SwitchThumbDrawer(thumbPadding, thumbColor, drawerState) }

    // A loading switch is disabled as well, so onValueChange cannot fire during the animation.
    Switch(
        modifier = modifier
            .testTag(label)
            .drawWithContent(drawBehind),
        checked = checked,
        onCheckedChange = onValueChange,
        enabled = enabled && !loading,
        colors = RsmSwitchDefaults.switchColors,
        interactionSource = interactionSource,
    )
}

/**
 * The part of the outline between overlap and progress (both fractions of its length), drawn as
 * the loading indicator. It is empty while both are equal, and wraps past the start otherwise.
 */
private fun SwitchDrawerState(
    pathMeasure: PathMeasure,
    path: Path,
    progress: Animatable<Float, *>,
    overlap: Animatable<Float, *>,
): Path {
    // The PathMeasure is shared across calls, so the path is set again before each measurement.
    pathMeasure.setPath(path, false)
    val length = pathMeasure.length
    val start = overlap.value * length
    val end = progress.value * length
    val segment = Path()
    // When the trace wraps past the start, it is drawn as two pieces. With length 100, overlap 0.8
    // and progress 0.2, start is 80 and end is 20, so the pieces run from 80 to 100 and from 0 to
    // 20.
    if (end > start) {
        pathMeasure.getSegment(start, end, segment, true)
    } else if (start > end) {
        pathMeasure.getSegment(start, length, segment, true)
        pathMeasure.getSegment(0f, end, segment, true)
    }
    return segment
}

/*
 * Wraps the Material 3 filled, outlined and standard icon buttons so that each click runs through
 * a throttler obtained from rememberThrottler(fullWidth) before the caller's onClick is called.
 * The filled variant also switches between the icon and a progress spinner with a crossfade, keyed
 * on isLoading. The icon-and-description form of RsmIconButton builds an Icon and hands it to the
 * content form, which wraps the given callback in a throttler of its own.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Red filled icon button with a loading state; enabled defaults to !isLoading, so by default it
 * also shows the disabled colours while loading.
 */
@Composable
fun RsmFilledIconButton(
    icon: ImageVector,
    contentDescription: String,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = !isLoading,
    fullWidth: Boolean = true,
    shape: Shape = RsmIconButtonDefaults.shape,
    size: Dp = RsmIconButtonDefaults.size,
    iconSize: Dp = RsmIconButtonDefaults.iconSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val throttler = rememberThrottler(fullWidth)
    val throttledModifier = modifier.size(size)

    // Clicks are ignored while the loading indicator is shown.
    val throttledOnClick: () -> Unit = remember(isLoading, throttler, onClick) {
        {
            // The lambda is remembered with isLoading as a key, so it is rebuilt whenever loading
            // changes; even if a caller passes enabled = true, clicks made during loading still do
            // nothing.
            if (!isLoading) {
                throttler.throttle(onClick)
            }
        }
    }
    // The content colour is derived from the red container via contentColorFor; the gray pair
    // applies whenever enabled is false, including the default loading case.
    val colors = IconButtonDefaults.filledIconButtonColors(
        containerColor = RsmColor.red,
        contentColor = contentColorFor(RsmColor.red),
        disabledContainerColor = Color.LightGray,
        disabledContentColor = Color.DarkGray,
    )

    FilledIconButton(
        onClick = throttledOnClick,
        enabled = enabled,
        shape = shape,
        modifier = throttledModifier,
        colors = colors,
        interactionSource = interactionSource
    ) {
        // Animates between the spinner and the icon each time isLoading flips; the label names
        // this animation in tooling.
        Crossfade(
            targetState = isLoading,
            label = "RsmFilledIconButton:isLoading"
        ) { showLoading ->
            when (showLoading) {
                // The spinner is sized to the whole button, with 8.dp padding on each side; for a
                // size of 48.dp the ring is drawn in 32.dp.
                true -> CircularProgressIndicator(
                    color = Color.White,
                    strokeWidth = 3.dp,
                    modifier = Modifier
                        .size(size)
                        .padding(8.dp)
                )

                // The Box fills the button size and centres the smaller icon, so both crossfade
                // states take the same space.
                false -> Box(modifier = Modifier.size(size)) {
                    Icon(
                        imageVector = icon,
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Center),
                    )
                }
            }
        }
    }
}

/**
 * Outlined variant that shows any caller-supplied content and has no loading state; size is added
 * to the caller's modifier.
 */
@Composable
fun RsmOutlinedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = RsmIconButtonDefaults.shape,
    size: Dp = RsmIconButtonDefaults.size,
    content: @Composable () -> Unit,
) {
    val throttler = rememberThrottler(fullWidth)
    // Keyed on onClick and throttler, so recompositions reuse the same wrapped callback until one
    // of them changes.
    val throttledOnClick: () -> Unit = remember(onClick, throttler) {
        { throttler.throttle(onClick) }
    }

    OutlinedIconButton(
        onClick = throttledOnClick,
        enabled = enabled,
        modifier = modifier.size(size),
        shape = shape,
        interactionSource = interactionSource,
    ) {
        content()
    }
}

/**
 * Convenience form that draws one icon at iconSize inside the content form below.
 */
@Composable
fun RsmIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    iconSize: Dp = RsmIconButtonDefaults.iconSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val throttler = rememberThrottler(fullWidth)
    val throttledOnClick: () -> Unit = remember(onClick, throttler) {
        { throttler.throttle(onClick) }
    }

    // fullWidth is not passed on, so the inner call uses its own default of true.
    RsmIconButton(
        onClick = throttledOnClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * Unlike the other variants, it sets no size, so dimensions come from IconButton and the caller's
 * modifier.
 */
@Composable
fun RsmIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    val throttler = rememberThrottler(fullWidth)
    val throttledOnClick: () -> Unit = remember(onClick, throttler) {
        { throttler.throttle(onClick) }
    }

    IconButton(
        onClick = throttledOnClick,
        enabled = enabled,
        modifier = modifier,
        interactionSource = interactionSource,
    ) {
        content()
    }
}

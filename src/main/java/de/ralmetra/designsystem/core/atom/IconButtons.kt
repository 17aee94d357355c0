/*
 * Provides two filled icon buttons in the design system's container color: one plain, and one that
 * shows a progress spinner in place of its icon while loading. Both set the button's size from
 * size and the icon's size from padding. Both pass every click to a throttler from
 * rememberThrottler instead of calling onClick directly.
 */
package de.ralmetra.designsystem.core.atom

import de.ralmetra.android.ui.designsystem.RsmIconButtonDefaults
import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.ralmetra.designsystem.RsmColor

@Composable
fun RsmFilledIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    throttleClicks: Boolean = true,
    shape: Shape = RsmIconButtonDefaults.shape,
    size: Dp = RsmIconButtonDefaults.size,
    padding: Dp = RsmIconButtonDefaults.iconSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // throttleClicks is handed to rememberThrottler, and onClick runs only through
    // throttler.throttle, so whether a click runs depends on that throttler.
    val throttler = rememberThrottler(throttleClicks)

    FilledIconButton(
        onClick = { throttler.throttle(onClick) },
        modifier = modifier.size(size),
        enabled = isClickable,
        shape = shape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = RsmColor.buttonContainer,
        ),
        interactionSource = interactionSource,
    ) {
        // Despite its name, padding sets the icon's size, not spacing around it.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(padding),
        )
    }
}

/**
 * isClickable defaults to !isLoading, so the button is disabled while loading unless the caller
 * passes isClickable explicitly.
 */
@Composable
fun RsmFilledIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String?,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isClickable: Boolean = !isLoading,
    throttleClicks: Boolean = true,
    shape: Shape = RsmIconButtonDefaults.shape,
    size: Dp = RsmIconButtonDefaults.size,
    padding: Dp = RsmIconButtonDefaults.iconSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    val throttler = rememberThrottler(throttleClicks)
    // Clicks are ignored while the loading indicator is shown
    val execute: () -> Unit = { if (!isLoading) throttler.throttle(onClick) }

    // execute still checks isLoading, so onClick cannot fire during loading even if a caller
    // forces isClickable to true.
    return FilledIconButton(
        onClick = execute,
        modifier = modifier.size(size),
        enabled = isClickable,
        shape = shape,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = RsmColor.buttonContainer,
        ),
        interactionSource = interactionSource,
    ) {
        // Crossfade animates whenever isLoading flips. The lambda reads isLoadingState, not
        // isLoading, so each fading layer draws its own state.
        Crossfade(
            label = "RsmFilledIconButton:isLoading",
            targetState = isLoading,
        ) { isLoadingState ->
            if (isLoadingState) {
                // The spinner fills the button less 8.dp per side, so a 48.dp button gives a 32.dp
                // spinner.
                CircularProgressIndicator(
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                )
            } else {
                // The Box matches the button's size so Alignment.Center can center the icon inside
                // it.
                Box(modifier = Modifier.size(size)) {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = contentDescription,
                        modifier = Modifier
                            .size(padding)
                            .align(Alignment.Center),
                    )
                }
            }
        }
    }
}

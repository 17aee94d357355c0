/*
 * Provides the design system's card surfaces and two tween specs. RsmCard wraps a clickable
 * Surface whose clicks go through a throttler, or delegates to RsmNonClickableCard when onClick is
 * null. Both cards pick their container and content colors from RsmCardColors according to the
 * enabled flag, and take their shadow elevation from RsmCardElevation.
 */
@file:JvmName("RsmCardKt")

package de.ralmetra.android.ui.designsystem

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * This is a symmetric ease-in-out curve, because the control points (0.4, 0) and (0.6, 1) mirror
 * each other about the midpoint.
 */
private val easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)

val shortTweenSpec = TweenSpec<Float>(
    durationMillis = 120,
    easing = FastOutLinearInEasing,
)
val longTweenSpec = TweenSpec<Float>(
    durationMillis = 150,
    easing = easing,
)

@Composable
fun RsmCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    shape: Shape = RsmCardDefaults.CardShape,
    colors: RsmCardColors = RsmCardDefaults.cardColors(),
    elevation: RsmCardElevation = RsmCardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    clickable: Boolean = true,
    content: @Composable () -> Unit,
) {
    // This is called before the onClick check, so the throttler is remembered on every
    // composition, whether or not the card takes clicks.
    val throttler = rememberThrottler(clickable)

    if (onClick != null) {
        // Keyed on throttler and onClick, so a new click lambda is built only when either one
        // changes; each click goes to throttler.throttle instead of calling onClick directly.
        val throttledOnClick: () -> Unit = remember(throttler, onClick) { { throttler.throttle(onClick) } }

        // Disabled cards swap the container color to surfaceColor and the content color to
        // disabledColor.
        val containerColor = rememberUpdatedState(
            if (enabled) colors.containerColor else colors.surfaceColor,
        ).value
        val contentColor = rememberUpdatedState(
            if (enabled) colors.contentColor else colors.disabledColor,
        ).value

        // The same interactionSource goes to Surface and to animateElevation, so both see the
        // card's interactions.
        Surface(
            onClick = throttledOnClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            shadowElevation = elevation.animateElevation(enabled, interactionSource).value,
            border = border,
            interactionSource = interactionSource,
            content = { content() },
        )
    } else {
        RsmNonClickableCard(
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content,
        )
    }
}

/**
 * Draws a card with no click handling; enabled only changes the colors and the elevation, and
 * animateElevation gets no interaction source.
 */
@Composable
fun RsmNonClickableCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RsmCardDefaults.CardShape,
    colors: RsmCardColors = RsmCardDefaults.cardColors(),
    elevation: RsmCardElevation = RsmCardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    val containerColor = rememberUpdatedState(
        if (enabled) colors.containerColor else colors.surfaceColor,
    ).value

    val contentColor = rememberUpdatedState(
        if (enabled) colors.contentColor else colors.disabledColor,
    ).value

    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation.animateElevation(enabled, null).value,
        border = border,
        content = { content() },
    )
}

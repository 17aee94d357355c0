/*
 * Defines two card composables that draw a Material 3 Surface inside RsmTheme. RsmCard sends calls
 * with a null onClick to RsmNonClickableCard and otherwise builds a clickable Surface itself. Both
 * pick container and content colors from RsmCardColors by the enabled flag, and both take shadow
 * elevation from RsmCardElevation.animateElevation. The clickable path also passes its interaction
 * source to that call.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import de.ralmetra.android.ui.designsystem.RsmCardColors
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.RsmCardElevation
import de.ralmetra.designsystem.RsmTheme

/**
 * Float tween of 120 ms with FastOutSlowInEasing, the shorter of the two specs declared here.
 */
val fastTween = TweenSpec<Float>(
    durationMillis = 120,
    easing = FastOutSlowInEasing,
)

/**
 * Float tween of 150 ms on a cubic Bézier curve with control points (0.4, 0) and (0.6, 1).
 */
val standardTween = TweenSpec<Float>(
    durationMillis = 150,
    easing = CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f),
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
    content: @Composable () -> Unit,
) {
    // With a null onClick the supplied interactionSource is not passed on, because the
    // non-clickable card takes none.
    if (onClick == null) {
        RsmNonClickableCard(
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content,
        )
    } else {
        RsmTheme {
            // When disabled, the container uses surfaceColor and the content uses disabledColor,
            // and rememberUpdatedState keeps each delegate reading the latest choice.
            val containerColor by rememberUpdatedState(
                if (enabled) colors.containerColor else colors.surfaceColor
            )
            val contentColor by rememberUpdatedState(
                if (enabled) colors.contentColor else colors.disabledColor
            )
            // The same interactionSource goes to both animateElevation and Surface, so both see
            // one stream of interactions.
            val shadowElevation = elevation.animateElevation(enabled, interactionSource).value
            Surface(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                shadowElevation = shadowElevation,
                border = border,
                interactionSource = interactionSource,
                content = { content() },
            )
        }
    }
}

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
    RsmTheme {
        val containerColor by rememberUpdatedState(
            if (enabled) colors.containerColor else colors.surfaceColor
        )
        val contentColor by rememberUpdatedState(
            if (enabled) colors.contentColor else colors.disabledColor
        )
        // Null is passed because this Surface has no onClick and holds no interaction source to
        // share.
        val shadowElevation = elevation.animateElevation(enabled, null).value
        // Here enabled only selects colors and elevation, because this Surface overload takes no
        // enabled or click parameters.
        Surface(
            modifier = modifier,
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            shadowElevation = shadowElevation,
            border = border,
            content = { content() },
        )
    }
}

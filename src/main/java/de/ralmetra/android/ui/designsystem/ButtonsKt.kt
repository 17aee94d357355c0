@file:JvmName("ButtonsKt")

package de.ralmetra.android.ui.designsystem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text-only primary button. It adds the 44dp minimum height and wraps the title in RsmButtonLabel.
 */
@Composable
fun RsmButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    throttle: Boolean = true,
    shape: Shape = RsmButtonDefaults.ButtonShape,
    colors: ButtonColors = RsmButtonDefaults.primaryButtonColors(),
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = "RsmButton",
) {
    // Loading is fixed to false, so this overload never shows the indicator. Its default testTag
    // is "RsmButton", while the content overload defaults to null.
    RsmButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled,
        loading = false,
        throttle = throttle,
        shape = shape,
        colors = colors,
        padding = padding,
        interactionSource = interactionSource,
        testTag = testTag,
    ) {
        RsmButtonLabel(text = text)
    }
}

/**
 * Creates a button.
 * A loading indicator can be enabled on top of the button's [content].
 *
 * @param onClick Invoked when a user clicks the button.
 * @param modifier The [Modifier] to be applied to this button.
 * @param enabled Whether the button is enabled.
 * @param loading Loading state of the button.
 * @param throttle Whether repeated clicks are disabled (prevents accidental multiple clicks).
 * @param shape Define the button's shape as well as its shadow.
 * @param colors The colors to be used to resolve the button's container and content colors.
 * @param padding The spacing values between button's boundaries and content.
 * @param interactionSource A [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if you want to
 * observe [Interaction]s and customize the appearance/behavior of this button in different states.
 * @param testTag A TestTag to be applied to this button.
 * @param content The button's content.
 */
@Composable
fun RsmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    throttle: Boolean = true,
    shape: Shape = RsmButtonDefaults.ButtonShape,
    colors: ButtonColors = RsmButtonDefaults.primaryButtonColors(),
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Every click below goes through this throttler rather than calling onClick directly.
    val throttler = rememberThrottler(throttle)

    // Labels inside this button are drawn Bold. The outlined and text buttons provide no weight,
    // so their labels keep Medium from ButtonTextStyle unless an enclosing provider sets one.
    CompositionLocalProvider(LocalButtonContentProvider provides FontWeight.Bold) {
        // Disabled while loading, so a click can't fire during the spinner. Padding goes on the
        // inner Row rather than contentPadding, so the indicator sits centred without that padding
        // around it.
        Button(
            onClick = {
                throttler.throttle(onClick)
            },
            modifier = modifier
                .testTag(testTag),
            enabled = enabled && !loading,
            shape = shape,
            colors = colors,
            elevation = null,
            border = null,
            contentPadding = PaddingValues(),
            interactionSource = interactionSource,
        ) {
            // This alpha is applied on top of AnimatedVisibility's own fade on the Row, so the
            // content fades by the product of the two values.
            val fade by animateFloatAsState(
                targetValue = if (loading) 0f else 1f, // HIDE | SHOW
                label = "RsmButton:fadeContent",
            )

            // Mirrors fade. It goes to 1 while loading and is multiplied with the indicator's
            // enter and exit fade.
            val loadingIndicatorFade by animateFloatAsState(
                targetValue = if (loading) 1f else 0f, // SHOW | HIDE
                label = "RsmButton:fadeLoadingIndicator",
            )

            // Both children are centred on top of each other, so during a switch the content and
            // the indicator overlap while one fades out and the other fades in. Once an exit
            // finishes, AnimatedVisibility drops that child, and the button is sized by what
            // remains.
            Box(contentAlignment = Alignment.Center) {
                // Fully qualified so that the RowScope variant is not picked
                androidx.compose.animation.AnimatedVisibility(
                    visible = !loading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // The 44dp minimum is set here as well, so callers of the content overload get
                    // it even if their modifier sets no height.
                    Row(
                        modifier = Modifier
                            .heightIn(min = 44.dp)
                            .padding(padding)
                            .alpha(fade),
                        verticalAlignment = Alignment.CenterVertically,
                        content = content,
                    )
                }

                androidx.compose.animation.AnimatedVisibility(
                    visible = loading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Always white, whatever container colour is passed in colors.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .alpha(loadingIndicatorFade),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
    }
}

/**
 * Creates a secondary button.
 *
 * @param text Defines the button's title.
 * @param onClick Invoked when a user clicks the button.
 * @param modifier The [Modifier] to be applied to this button.
 * @param icon Optional content shown in front of the title.
 * @param enabled When not enabled, button will appear disabled and won't handle [Interaction]s.
 * @param throttle Whether repeated clicks are disabled (prevents accidental multiple clicks).
 * @param shape Defines the button's shape as well as its shadow.
 * @param colors The colors to be used to resolve the button's container and content colors.
 * @param border The border drawn around the button.
 * @param padding The spacing values between button's boundaries and content.
 * @param interactionSource A [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if you want to
 * observe [Interaction]s and customize the appearance/behavior of this button in different states.
 * @param testTag A TestTag to be applied to this button.
 */
@Composable
fun RsmOutlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    throttle: Boolean = true,
    shape: Shape = RsmButtonDefaults.ButtonShape,
    colors: ButtonColors = RsmButtonDefaults.secondaryButtonColors(),
    border: BorderStroke = if (enabled) RsmButtonDefaults.SecondaryBorder else RsmButtonDefaults.SecondaryBorderDisabled,
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = "RsmOutlinedButton",
) {
    // The text overload picks the disabled border when enabled is false. The content overload's
    // default border stays SecondaryBorder whatever enabled is, so callers of that overload pass
    // the disabled border themselves.
    RsmOutlinedButton(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 44.dp),
        enabled = enabled,
        throttle = throttle,
        shape = shape,
        colors = colors,
        border = border,
        padding = padding,
        interactionSource = interactionSource,
        testTag = testTag,
    ) {
        // The spacer is added only together with an icon, so a title without an icon starts flush
        // with the padding.
        if (icon != null) {
            icon()
            Spacer(Modifier.width(10.dp))
        }
        RsmButtonLabel(text = text)
    }
}

/**
 * Creates a secondary button.
 *
 * @param onClick Invoked when a user clicks the button.
 * @param modifier The [Modifier] to be applied to this button.
 * @param enabled When not enabled, button will appear disabled and won't handle [Interaction]s.
 * @param throttle Whether repeated clicks are disabled (prevents accidental multiple clicks).
 * @param shape Defines the button's shape as well as its shadow.
 * @param colors The colors to be used to resolve the button's container and content colors.
 * @param border The border drawn around the button.
 * @param padding The spacing values between button's boundaries and content.
 * @param interactionSource A [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if you want to
 * observe [Interaction]s and customize the appearance/behavior of this button in different states.
 * @param testTag A TestTag to be applied to this button.
 * @param content The button's content.
 */
@Composable
fun RsmOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    throttle: Boolean = true,
    shape: Shape = RsmButtonDefaults.ButtonShape,
    colors: ButtonColors = RsmButtonDefaults.secondaryButtonColors(),
    border: BorderStroke = RsmButtonDefaults.SecondaryBorder,
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // Every click below goes through this throttler rather than calling onClick directly.
    val throttler = rememberThrottler(throttle)

    // No LocalButtonContentProvider value is set here. The label weight comes from an enclosing
    // provider, or from ButtonTextStyle when there is none.
    OutlinedButton(
        onClick = {
            throttler.throttle(onClick)
        },
        modifier = modifier
            .heightIn(min = 44.dp)
            .testTag(testTag),
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Creates a text button.
 *
 * @param text Defines the button's title.
 * @param onClick Invoked when a user clicks the button.
 * @param modifier The [Modifier] to be applied to this button.
 * @param enabled When not enabled, button will appear disabled and won't handle [Interaction]s.
 * @param throttle Whether repeated clicks are disabled (prevents accidental multiple clicks).
 * @param colors The colors of the button, depending on whether it is pressed.
 * @param padding The spacing values between button's boundaries and content.
 * @param interactionSource A [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if you want to
 * observe [Interaction]s and customize the appearance/behavior of this button in different states.
 * @param style The text style of the title.
 * @param testTag A TestTag to be applied to this button.
 */
@Composable
fun RsmTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    throttle: Boolean = true,
    colors: RsmTextButtonColors = RsmButtonDefaults.textButtonColors(),
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    style: TextStyle = LocalTextStyle.current,
    testTag: String? = "RsmTextButton",
) {
    // Every click below goes through this throttler rather than calling onClick directly.
    val throttler = rememberThrottler(throttle)
    // This reads the same interactionSource that is passed to TextButton, so a source supplied by
    // the caller drives both the ripple and the pressed colours.
    val isPressed by interactionSource.collectIsPressedAsState()

    TextButton(
        onClick = {
            throttler.throttle(onClick)
        },
        modifier = modifier
            .heightIn(min = 44.dp)
            .testTag(testTag),
        enabled = enabled,
        shape = RsmButtonDefaults.ButtonShape,
        colors = colors.buttonColors(isPressed),
        contentPadding = padding,
        interactionSource = interactionSource,
    ) {
        // The caller's style is used as is. ButtonTextStyle and LocalButtonContentProvider don't
        // apply here, unlike RsmButtonLabel.
        Text(
            text = text,
            style = style,
        )
    }
}

/**
 * Creates a button with an icon in front of its title.
 *
 * @param text Defines the button's title.
 * @param icon The icon shown in front of the title.
 * @param onClick Invoked when a user clicks the button.
 * @param modifier The [Modifier] to be applied to this button.
 * @param enabled When not enabled, button will appear disabled and won't handle [Interaction]s.
 * @param loading Loading state of the button.
 * @param throttle Whether repeated clicks are disabled (prevents accidental multiple clicks).
 * @param shape Defines the button's shape as well as its shadow.
 * @param colors The colors to be used to resolve the button's container and content colors.
 * @param padding The spacing values between button's boundaries and content.
 * @param interactionSource A [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if you want to
 * observe [Interaction]s and customize the appearance/behavior of this button in different states.
 * @param testTag A TestTag to be applied to this button.
 */
@Composable
fun RsmButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    throttle: Boolean = true,
    shape: Shape = RsmButtonDefaults.ButtonShape,
    colors: ButtonColors = RsmButtonDefaults.primaryButtonColors(),
    padding: PaddingValues = RsmButtonDefaults.ButtonPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    testTag: String? = null,
) {
    RsmButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled,
        loading = loading,
        throttle = throttle,
        shape = shape,
        colors = colors,
        padding = padding,
        interactionSource = interactionSource,
        testTag = testTag,
    ) {
        // Null content description: the icon is decorative, and the label next to it carries the
        // meaning for accessibility.
        Icon(icon, null)
        // Fixed 10dp gap between icon and title, the same as in RsmOutlinedButton.
        Spacer(Modifier.width(10.dp))
        RsmButtonLabel(text = text)
    }
}

/**
 * Creates the title for all the buttons.
 *
 * @param text Defines the button's title.
 */
@Composable
@NonRestartableComposable
private fun RsmButtonLabel(
    text: String,
) {
    // The label is one line and ends with an ellipsis when too long, so the button's height never
    // grows with the text. A null fontWeight keeps Medium from ButtonTextStyle. A non-null one,
    // such as Bold from RsmButton, overrides it.
    Text(
        text = text,
        fontWeight = LocalButtonContentProvider.current,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = ButtonTextStyle,
    )
}

/*
 Util
 */
// Font weight of the button titles; null keeps the weight of the text style
val LocalButtonContentProvider = compositionLocalOf<FontWeight?> { null }

/*
 Typography
 */
val ButtonTextStyle = TextStyle(
    fontFamily = fontFamily,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 18.sp,
    textAlign = TextAlign.Left,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

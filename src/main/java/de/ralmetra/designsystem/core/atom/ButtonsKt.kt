/*
 * Draws a text button: a Surface whose colors follow the pressed state and the enabled flag,
 * holding a row with an optional leading icon, the text and an optional trailing icon. Clicks do
 * not call onClick directly. Each click goes to a throttler built from isLoading, and onClick is
 * handed to it as the block to run.
 */
@file:JvmName("ButtonsKt")

package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.android.ui.designsystem.RsmTextButtonColors
import de.ralmetra.designsystem.util.testTag

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)?,
    enabled: Boolean = true,
    isLoading: Boolean = true,
    colors: RsmTextButtonColors = RsmButtonDefaults.textButtonColors(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    textStyle: TextStyle = LocalTextStyle.current,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    testTag: String = "RsmLink",
    contentDescription: String? = null,
) {
    // Every click on the Surface passes through this throttler's throttle call. The value of
    // isLoading is the only input it gets from this button.
    val throttler = rememberThrottler(isLoading)
    // Reading the pressed state as Compose state recomposes the button on press and release, so
    // buttonColors is called again with true or false. The returned set holds both the enabled and
    // the disabled colors, and the choice between them is made below.
    val containerColor =
        colors.buttonColors(interactionSource.collectIsPressedAsState().value)
    // With indication null no ripple is drawn, so the only press feedback is the color change.
    // When enabled is false, the click is disabled and the disabled container and content colors
    // are used. clearAndSetSemantics replaces the semantics of the inner Text and icons, so
    // assistive services read the text as the content description.
    Surface(
        modifier =
            modifier
                .testTag(testTag)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClickLabel = contentDescription,
                    role = Role.Button,
                    onClick = { throttler.throttle { onClick() } }).clearAndSetSemantics { this.contentDescription = text },
        shape = RsmButtonDefaults.ButtonShape,
        color = if (enabled) containerColor.containerColor else containerColor.disabledContainerColor,
        contentColor = if (enabled) containerColor.contentColor else containerColor.disabledContentColor,
        border = null,
        content = {
            Row(
                modifier =
                    Modifier
                        .padding(contentPadding),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                content = {
                    if (leadingIcon != null) {
                        leadingIcon()
                    }
                    Text(
                        text = text,
                        textAlign = TextAlign.Center,
                        overflow = overflow,
                        maxLines = maxLines,
                        style = textStyle,
                    )
                    if (trailingIcon != null) {
                        // Each icon is placed only when its lambda is non-null. trailingIcon has
                        // no default value, so every call must name it, even if only to pass null.
                        trailingIcon()
                    }
                }
            )
        },
    )
}

/*
 * Text input that combines a BasicTextField with the outlined decoration from
 * OutlinedTextFieldContent. The caller's value and onValueChange pass straight through. One
 * remembered interaction source connects the field's focus to the decoration. The TextFieldColors
 * set both the selection colors provided to the field and the decoration's border, label and icon
 * colors. The visible text and the cursor take their color from style merged with foregroundColor
 * rather than from colors.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * enabled defaults to false, so the field accepts no input unless the caller passes true. When
 * singleLine is true, BasicTextField keeps the field to one line whatever maxLines and minLines
 * say. Both border colors are onSurface at alpha 0.33, so the border color does not change on
 * focus.
 */
@Composable
public fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    enabled: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
    foregroundColor: Color = MaterialTheme.colorScheme.onSurface,
    label: String,
    leadingIcon: ImageVector,
    leadingIconContent: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = RoundedCornerShape(8),
    // Only the border colors differ from the outlined defaults.
    colors: TextFieldColors = OutlinedTextFieldDefaults
        .colors(
            focusedTextColor = Color.Unspecified,
            unfocusedTextColor = Color.Unspecified,
            disabledTextColor = Color.Unspecified,
            errorTextColor = Color.Unspecified,
            focusedContainerColor = Color.Unspecified,
            unfocusedContainerColor = Color.Unspecified,
            disabledContainerColor = Color.Unspecified,
            errorContainerColor = Color.Unspecified,
            cursorColor = Color.Unspecified,
            errorCursorColor = Color.Unspecified,
            selectionColors = null,
            focusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.33f),
            unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.33f),
            disabledBorderColor = Color.Unspecified,
            errorBorderColor = Color.Unspecified,
            focusedLeadingIconColor = Color.Unspecified,
            unfocusedLeadingIconColor = Color.Unspecified,
            disabledLeadingIconColor = Color.Unspecified,
            errorLeadingIconColor = Color.Unspecified,
            focusedTrailingIconColor = Color.Unspecified,
            unfocusedTrailingIconColor = Color.Unspecified,
            disabledTrailingIconColor = Color.Unspecified,
            errorTrailingIconColor = Color.Unspecified,
            focusedLabelColor = Color.Unspecified,
            unfocusedLabelColor = Color.Unspecified,
            disabledLabelColor = Color.Unspecified,
            errorLabelColor = Color.Unspecified,
            focusedPlaceholderColor = Color.Unspecified,
            unfocusedPlaceholderColor = Color.Unspecified,
            disabledPlaceholderColor = Color.Unspecified,
            errorPlaceholderColor = Color.Unspecified,
            focusedSupportingTextColor = Color.Unspecified,
            unfocusedSupportingTextColor = Color.Unspecified,
            disabledSupportingTextColor = Color.Unspecified,
            errorSupportingTextColor = Color.Unspecified,
            focusedPrefixColor = Color.Unspecified,
            unfocusedPrefixColor = Color.Unspecified,
            disabledPrefixColor = Color.Unspecified,
            errorPrefixColor = Color.Unspecified,
            focusedSuffixColor = Color.Unspecified,
            unfocusedSuffixColor = Color.Unspecified,
            disabledSuffixColor = Color.Unspecified,
            errorSuffixColor = Color.Unspecified,
        ),
) {
    // Shared by BasicTextField, which emits focus interactions into it, and by the decoration and
    // its container, which read it to float the label and choose focused colors; remember keeps
    // one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // foregroundColor overrides the style's color; merge keeps the style's own color only when
    // foregroundColor is Color.Unspecified. The result also colors the cursor below.
    val textFieldStyle = style.merge(TextStyle(color = foregroundColor))

    // BasicTextField takes its selection highlight and handle colors from this composition local,
    // not from the colors parameter, so they are provided here.
    CompositionLocalProvider(
        LocalTextSelectionColors provides colors.textSelectionColors,
    ) {
        // readOnly is fixed to false and onTextLayout ignores the layout. The decoration gets the
        // same value, enabled, visualTransformation and interactionSource as the field; a new
        // OutlinedTextFieldContent is built on each call and invoked with innerTextField, which is
        // placed inside the outline.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = false,
            textStyle = textFieldStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            onTextLayout = {},
            interactionSource = interactionSource,
            cursorBrush = SolidColor(textFieldStyle.color),
            decorationBox = { innerTextField ->
                OutlinedTextFieldContent(
                    value = value,
                    enabled = enabled,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    leadingIcon = leadingIconContent,
                    colors = colors,
                    label = label,
                    icon = leadingIcon,
                    shape = shape,
                )(innerTextField)
            },
        )
    }
}

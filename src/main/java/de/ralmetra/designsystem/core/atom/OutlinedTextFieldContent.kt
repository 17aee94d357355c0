/*
 * Wraps the editable inner text of a BasicTextField in Material 3 outlined styling: a floating
 * label, a leading icon, an optional trailing slot and an outlined container. TextField builds one
 * from its own arguments and calls it with the inner text composable. Its value, enabled and
 * interactionSource must be the same ones given to BasicTextField, or the label and border stop
 * following the field's content and focus.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.VisualTransformation

internal class OutlinedTextFieldContent(
    val value: String,
    val enabled: Boolean,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val leadingIcon: (@Composable () -> Unit)?,
    val colors: TextFieldColors,
    val label: String,
    val icon: ImageVector,
    val shape: Shape,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The optional leadingIcon lambda fills the trailing slot while icon fills the leading
        // one; the decoration is laid out as single line and is never shown as an error.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            enabled = enabled,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            singleLine = true,
            innerTextField = innerTextField,
            label = {
                Text(text = label)
            },
            leadingIcon = {
                Icon(imageVector = icon, contentDescription = null)
            },
            trailingIcon = leadingIcon,
            colors = colors,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                )
            },
        )
    }
}

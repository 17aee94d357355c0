/*
 * Shows text clipped to three lines with an ellipsis and, only when the clipped text really
 * overflows, an underlined hint below it that calls onExpand. The caller owns expanded; the hint
 * just asks for the change.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import de.ralmetra.designsystem.util.testTag

@Composable
fun ExpandableText(
    text: String,
    expandHint: String,
    expanded: Boolean,
    onExpand: () -> Unit,
    modifier: Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // Starts false, so the hint appears only after the first collapsed layout reports overflow and
    // triggers a recomposition.
    var hasHiddenText by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.animateContentSize(),
    ) {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else 3,
            onTextLayout = if (!expanded) {
                { hasHiddenText = it.hasVisualOverflow }
            } else {
                {}
            },
            style = style,
        )
        if (!expanded && hasHiddenText) {
            Text(
                text = expandHint,
                modifier = Modifier
                    .testTag("expandable_text_hint")
                    .clickable(onClick = onExpand),
                style = style,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

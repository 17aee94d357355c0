/*
 * Draws a small label: an optional 16 dp image and a text in a padded row, on a background with
 * two rounded corners. The whole row is exposed to accessibility as one node whose only
 * description is the contentDescription argument, so the visible text and the image are not
 * announced separately.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.ralmetra.designsystem.RsmColor

/**
 * Only the top-start and bottom-end corners are rounded, which gives the label a diagonal tab
 * look. The corners flip with layout direction because start and end are used.
 */
internal val cornerShape = RoundedCornerShape(
    topStart = 4.dp,
    topEnd = 0.dp,
    bottomEnd = 4.dp,
    bottomStart = 0.dp,
)

@Composable
fun Flag(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    image: Any? = null,
    backgroundColor: Color = RsmColor.Onyx,
    textColor: Color = RsmColor.White,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = cornerShape,
            )
            .padding(
                vertical = 4.dp,
                horizontal = 8.dp,
            )
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no image, the row holds only the text, and no 4 dp gap appears before it.
        if (image != null) {
            // Its description is null because the row's semantics already replace anything the
            // image could report.
            AsyncImage(
                modifier = Modifier.size(16.dp),
                model = image,
                contentDescription = null,
            )
        }
        Text(
            text = text,
            color = textColor,
            style = style,
        )
    }
}

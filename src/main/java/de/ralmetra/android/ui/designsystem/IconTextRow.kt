/*
 * Lays out an icon and a text side by side in a Row and, for top or bottom alignment, visually
 * lines up the icon with a line of text. With centered alignment the Row alone does the work.
 * Otherwise the Text reports its first line's height through onTextLayout into a remembered float
 * state. The graphicsLayer blocks of both children read that state and shift whichever child is
 * shorter by half the height difference. The shift uses translationY, so measured sizes and the
 * Row's own alignment are left unchanged.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import de.ralmetra.android.ui.designsystem.icons.Birthday

@Composable
fun IconTextRow(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    iconSize: DpSize = DpSize(icon.defaultWidth, icon.defaultHeight),
    iconTint: Color = LocalContentColor.current,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(12.dp),
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    textStyle: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
) {
    // Centered alignment already centers icon and text against each other, so no measurement or
    // offset is needed and the function returns after this Row.
    if (verticalAlignment == Alignment.CenterVertically) {
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            Icon(
                modifier = Modifier.size(iconSize),
                imageVector = icon,
                tint = iconTint,
                contentDescription = null
            )
            Text(
                text = text,
                style = textStyle,
                fontWeight = fontWeight
            )
        }
        return
    }
    // Needed to turn the icon's Dp height into pixels, the unit in which the text layout reports
    // line bounds.
    val density = LocalDensity.current
    // Height of a text line, used to center the icon on the line (or the line on the icon)
    val lineHeight = remember { mutableFloatStateOf(0f) }
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        Icon(
            modifier = Modifier.size(iconSize).graphicsLayer {
                // Positive only when the text line is taller than the icon. Example: a 24px line
                // and an 18px icon give 3px, moving the icon down 3px for Top or up 3px for
                // Bottom. Until onTextLayout has run the height is 0, so the offset is negative
                // and the icon stays put.
                val offset = (lineHeight.floatValue - with(density) { iconSize.height.toPx() }) / 2f
                if (offset > 0f) {
                    translationY = if (verticalAlignment == Alignment.Bottom) -offset else offset
                }
            },
            imageVector = icon,
            tint = iconTint,
            contentDescription = null
        )
        Text(
            text = text,
            modifier = Modifier.graphicsLayer {
                // Mirror of the icon's offset: positive only when the icon is taller than the
                // line. For example, a 32px icon and a 24px line give 4px, so at most one of the
                // two children is shifted.
                val offset = (with(density) { iconSize.height.toPx() } - lineHeight.floatValue) / 2f
                if (offset > 0f) {
                    translationY = if (verticalAlignment == Alignment.Bottom) -offset else offset
                }
            },
            style = textStyle,
            fontWeight = fontWeight,
            onTextLayout = { lineHeight.floatValue = it.getLineBottom(0) - it.getLineTop(0) }
        )
    }
}

/**
 * Each preview renders one alignment under RsmTheme with bodyLarge supplied as LocalTextStyle,
 * which IconTextRow picks up as its default textStyle.
 */
@Preview
@Composable
private fun IconTextRowPreviewTopAligned() {
    RsmTheme {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge) {
            IconTextRow(
                icon = Icons.Outlined.Birthday,
                text = "Top",
                verticalAlignment = Alignment.Top
            )
        }
    }
}

@Preview
@Composable
private fun IconTextRowPreviewCenterAligned() {
    RsmTheme {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge) {
            IconTextRow(
                icon = Icons.Outlined.Birthday,
                text = "Center",
                verticalAlignment = Alignment.CenterVertically
            )
        }
    }
}

@Preview
@Composable
private fun IconTextRowPreviewBottomAligned() {
    RsmTheme {
        CompositionLocalProvider(LocalTextStyle provides MaterialTheme.typography.bodyLarge) {
            IconTextRow(
                icon = Icons.Outlined.Birthday,
                text = "Bottom",
                verticalAlignment = Alignment.Bottom
            )
        }
    }
}

/*
 * Builds decorative header rows that pair a 24dp ornamental icon with text, and a card that stacks
 * several of them. DecorativeInfoHeader sizes a top padding for its text from the text style's
 * line height. DecorativeInfoHeaderWithList paints two curve bitmaps behind a column holding a
 * centred title, one header row per list entry except the last, and a final row where the last
 * entry sits beside an icon tinted white over a background vector.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.imageBitmapResource
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

/**
 * The default modifier carries the fill and padding. Any modifier a caller passes replaces it
 * whole, so that caller supplies its own width and indent.
 */
@Composable
public fun DecorativeInfoHeader(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(start = 40.dp, end = 16.dp, bottom = 8.dp),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_ornamental_anchor),
            contentDescription = null,
        )

        // Aligns the first text line with the 24dp high icon.
        val lineHeight: Dp = with(LocalDensity.current) { textStyle.lineHeight.toDp() }
        // Example: a 20dp line height gives (24 - 20) / 2 = 2dp of top padding. A 28dp line height
        // gives 0dp, because a line that tall already reaches past the icon.
        val verticalPadding: Dp = if (lineHeight < 24.dp) (24.dp - lineHeight) / 2 else 0.dp

        Text(
            modifier = Modifier.padding(top = verticalPadding),
            text = text,
            style = textStyle,
        )
    }
}

/**
 * The list's last entry always gets the icon row. The non-empty type guarantees that last()
 * exists.
 */
@Composable
public fun DecorativeInfoHeaderWithList(
    title: String,
    list: NonEmptyList<String>,
    style: TextStyle = LocalTextStyle.current,
    iconPainter: Painter,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val patternTop: ImageBitmap = imageBitmapResource(R.drawable.curve_layer_top)
        val patternBottom: ImageBitmap = imageBitmapResource(R.drawable.curve_layer_bottom)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent {
                    // The patterns are drawn before drawContent, so the title and rows paint over
                    // the curves. Both bitmaps are drawn at their own pixel size, not scaled to
                    // the column.
                    drawImage(patternTop)
                    // The bottom pattern is pinned to the column's bottom edge. Example: a 600px
                    // column with a 120px bitmap draws it starting at y = 480.
                    drawImage(
                        image = patternBottom,
                        topLeft = Offset(0f, size.height - patternBottom.height),
                    )
                    drawContent()
                },
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 16.dp, top = 36.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                text = title,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )

            // The last entry is shown next to the icon below.
            for (item in list.dropLast(1)) {
                // With a one-entry list this loop draws nothing, and only the final row appears
                // under the title.
                DecorativeInfoHeader(
                    text = item,
                    textStyle = style,
                )
            }

            // This padding repeats DecorativeInfoHeader's default. The header inside only receives
            // a weight modifier, which drops its own default padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight lets the text take the width the icon box leaves over, so long text
                // wraps instead of pushing the icon out.
                DecorativeInfoHeader(
                    text = list.last(),
                    textStyle = style,
                    modifier = Modifier.weight(1f),
                )

                // The vector and the 48dp icon are stacked centred, with the icon drawn on top.
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(R.drawable.ic_vector),
                        contentDescription = null,
                    )

                    Image(
                        painter = iconPainter,
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(RsmColor.White),
                        modifier = Modifier.size(48.dp),
                    )
                }
            }
        }
    }
}

@file:JvmName("ImageGridKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Image grid that arranges images in rows of 4. Supports generic content per image cell via the
 * [content] slot; every cell is clipped to [shape] and gets a 1.dp border.
 *
 * @param images List of images to display, split into rows of 4.
 * @param modifier the [Modifier] to be applied to the grid.
 * @param label An optional label text displayed above the grid.
 * @param verticalSpacing Spacing between rows, default is 12.dp.
 * @param horizontalSpacing Horizontal spacing between items.
 * @param contentPadding Padding for the content of each image cell, default is 0.dp.
 * @param textStyle A style for the optional title text.
 * @param shape The shape to apply to each cell.
 * @param subtitle Base test tag of the grid, also used for the title and image cell tags.
 */
@Composable
fun ImageGrid(
    images: ImmutableList<Image>,
    modifier: Modifier,
    label: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.headlineLarge,
    shape: Shape = ImageGridDefaults.cornerShape,
    horizontalSpacing: Dp,
    verticalSpacing: Dp = 12.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    subtitle: String,
    content: @Composable (BoxScope.(image: Image) -> Unit) = { image ->
        ImageGridDefaults.ImageItem(
            image = image,
        )
    },
) {
    // An empty list renders nothing, not even the label or the tagged column.
    if (images.isEmpty()) return
    // Recomputed only when images changes. For example, 10 images give rows of 4, 4 and 2.
    val rows = remember(images) { images.chunked(4).toImmutableList() }
    Column(
        modifier = modifier.testTag(subtitle),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        label?.let {
            Text(
                text = it,
                style = textStyle,
                modifier = Modifier.testTag(subtitle + "__title"),
            )
        }
        rows.forEachIndexed { rowIndex, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Padding comes before clip and border, so the border is drawn inside the padding.
                // The tag index is the image's position in images, e.g. row 2, column 1 gives
                // "__image_9".
                row.forEachIndexed { columnIndex, image ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(contentPadding)
                            .clip(shape = shape)
                            .border(
                                width = 1.dp,
                                color = RsmColor.Mist,
                                shape = shape,
                            )
                            .testTag(subtitle + "__image_${rowIndex * 4 + columnIndex}"),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Content is centered and clipped to shape, so anything drawn past the
                        // edge is cut off.
                        content(image)
                    }
                }

                // Fill remaining slots if row has fewer than 4 images
                if (row.size < 4) {
                    // Each spacer takes the same weight as a cell, so the images in a short last
                    // row keep the width of a full-row cell instead of stretching. With 2 images,
                    // 2 spacers are added.
                    repeat(4 - row.size) {
                        Spacer(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                        )
                    }
                }
            }
        }
    }
}

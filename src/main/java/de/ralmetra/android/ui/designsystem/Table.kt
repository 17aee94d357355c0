/*
 * Lays out a bordered, vertically scrolling grid in which all cells of a column share one width.
 * Table composes every row inside a scrolling Column, with a Row per row and a padded Box per
 * cell, and content fills each cell from its row and column indices. Every cell reads and raises
 * one remembered map from column index to the widest width measured so far. The columns line up
 * through that shared state, not through a grid layout.
 */
package de.ralmetra.android.ui.designsystem

import androidx.compose.foundation.border
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

/**
 * Stacks rowCount Rows vertically, each holding columnCount cells. The outer index selects the Row
 * and the inner index selects the cell.
 */
@Composable
public fun Table(
    rowCount: Int,
    columnCount: Int,
    modifier: Modifier,
    caption: String,
    scrollState: ScrollState = rememberScrollState(),
    content: @Composable (rowNumber: Int, columnNumber: Int) -> Unit,
) {
    // This map goes from column index to the widest content width in px. Entries only grow, so a
    // cell whose content narrows later keeps the old width.
    val maxWidthsPerColumn = remember { mutableStateMapOf<Int, Int>() }
    val dividerColor = MaterialTheme.colorScheme.outline
    // One dp converted to pixels for the divider stroke, for example 2.75 px at density 2.75.
    val dividerThickness = with(LocalDensity.current) { 1.dp.toPx() }

    // TODO Make this table virtualized

    Box(
        modifier = modifier
            .testTag(caption)
            .border(
                width = 1.dp,
                color = dividerColor,
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            repeat(times = rowCount) { row ->
                Row(
                    modifier = Modifier
                        .heightIn(min = 52.dp)
                        .then(
                            if (row < rowCount - 1) {
                                // Remembered per row and keyed on color and thickness, so a change
                                // of theme or density rebuilds the draw lambda. The line runs
                                // along the row's bottom edge. The last row gets a plain Modifier,
                                // which leaves its bottom edge to the Box border.
                                val dividerBrush: DrawScope.() -> Unit = remember(dividerColor, dividerThickness) {
                                    {
                                        drawLine(
                                            color = dividerColor,
                                            start = Offset(0f, size.height),
                                            end = Offset(size.width, size.height),
                                            strokeWidth = dividerThickness,
                                        )
                                    }
                                }
                                Modifier.drawBehind(dividerBrush)
                            } else {
                                Modifier
                            },
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    repeat(times = columnCount) { column ->
                        // Widens each cell to the widest cell measured so far at the same index
                        val maxWidth: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(column) {
                            { measurable, constraints ->
                                val placeable = measurable.measure(constraints)

                                // Raises the column's entry during measurement. With widths of 40,
                                // 90 and 60 px in three rows, the entry becomes 40, then 90, and
                                // stays 90. The map is snapshot state read here, so cells measured
                                // before the wider one can be measured again and widen to match.
                                maxWidthsPerColumn[column] = max(maxWidthsPerColumn[column] ?: 0, placeable.width)

                                // Reports the column width instead of the content width and places
                                // the content at the left, so any extra space falls after it.
                                layout(height = placeable.height, width = maxWidthsPerColumn[column] ?: placeable.width) {
                                    placeable.place(0, 0)
                                }
                            }
                        }

                        // The padding wraps the layout modifier, so the recorded widths leave it
                        // out and each cell adds 32dp. Tags read like prices_2_0 for the caption
                        // prices, row 2 and column 0.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .layout(maxWidth)
                                .testTag("${caption}_${row}_$column"),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            content(row, column)
                        }
                    }
                }
            }
        }
    }
}

package de.ralmetra.designsystem.core.molecule

import android.widget.TableLayout
import android.widget.TableRow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import de.ralmetra.designsystem.util.testTag

/**
 * A composable that shows a table of [rows] rows and two columns inside an Android table layout;
 * each cell is a ComposeView that draws [content] for its row and column.
 *
 * @param rows The number of rows in the table
 * @param tag A tag for testing purposes
 * @param cellsStartPadding Padding applied to the start of the cells of the second column
 * @param cellsSidePadding Padding applied to the end of the cells
 * @param content The composable content of a cell, given its row and column (from 0)
 */

@Composable
fun TableView(
    rows: Int,
    tag: String,
    modifier: Modifier = Modifier,
    cellsStartPadding: Float = 8f,
    cellsSidePadding: Float = 8f,
    content: @Composable BoxScope.(row: Int, column: Int) -> Unit,
) = AndroidView(
    modifier = modifier.testTag(tag),
    factory = { context ->
        TableLayout(context)
    },
    update = { tableLayout ->
        tableLayout.removeAllViews()

        for (row in 0 until rows) {
            tableLayout.addView(
                TableRow(tableLayout.context).apply {
                    for (column in 0 until 2) {
                        addView(
                            ComposeView(context).apply {
                                // View padding is in pixels, not dp, and toInt() truncates, so 8.9f
                                // gives 8. Top and bottom stay 0.
                                setPadding(if (column == 0) 0 else cellsStartPadding.toInt(), 0, cellsSidePadding.toInt(), 0)
                                setContent { Box { content(row, column) } }
                            },
                        )
                    }
                },
            )
        }
    },
)

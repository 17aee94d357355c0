/*
 * Fills a TableLayout with rowCount rows of two ComposeView cells and sets every cell's content to
 * a TableCell. Each call reuses the rows and cells left by the previous call, appends any that are
 * missing and removes any surplus, so repeated calls keep the view tree at exactly rowCount by
 * two. Every cell is recomposed with its row and column, so a reused cell takes on its new
 * position.
 */
package de.ralmetra.designsystem.core.molecule

import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

private class TableCellsBinder(
    private val rowCount: Int,
    private val fontSize: Float,
    private val lineHeight: Float,
    private val text: String,
    private val content: ComposableLambdaImpl,
) : (TableLayout) -> Unit {
    override fun invoke(
        table: TableLayout,
    ) {
        val context = table.context
        val columnCount = 2
        // Taken before any rows are added, so the later trimming counts only rows that existed
        // before this call.
        val currentRowCount = table.childCount
        // Reuse existing rows and cells, add missing ones and remove the surplus
        for (row in 0 until rowCount) {
            // getChildAt returns null past the last child, which appends a new row. The cast
            // requires every existing child to be a TableRow.
            val tableRow = table.getChildAt(row) as TableRow?
                ?: TableRow(context).also { table.addView(it) }
            tableRow.gravity = Gravity.CENTER_VERTICAL
            val currentColumnCount = tableRow.childCount
            for (column in 0 until columnCount) {
                val cellView = tableRow.getChildAt(column) as ComposeView?
                    ?: ComposeView(context)
                        .apply {
                            // The composition survives the view being detached and is disposed
                            // only when the view tree's lifecycle is destroyed.
                            setViewCompositionStrategy(
                                ViewCompositionStrategy
                                    .DisposeOnViewTreeLifecycleDestroyed,
                            )
                        }
                        .also { tableRow.addView(it) }
                // Runs for reused cells too, replacing their content with this call's values.
                cellView.setContent {
                    TableCell(
                        column,
                        fontSize,
                        row,
                        rowCount,
                        lineHeight,
                        text,
                        content,
                    )
                }
            }
            // Only cells that existed before this call can be surplus, e.g. a row that had three
            // cells loses one, removed from index 2.
            if (currentColumnCount > columnCount) {
                val numberOfCellsToRemove = currentColumnCount - columnCount
                tableRow.removeViews(
                    columnCount,
                    numberOfCellsToRemove,
                )
            }
        }
        // Example: five existing rows and rowCount 3 remove two rows starting at index 3. A
        // rowCount of 0 skips the loop and removes every row.
        if (currentRowCount > rowCount) {
            table.removeViews(rowCount, currentRowCount - rowCount)
        }
    }
}

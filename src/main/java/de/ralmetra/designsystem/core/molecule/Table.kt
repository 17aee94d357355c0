package de.ralmetra.designsystem.core.molecule

import android.widget.TableLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import de.ralmetra.designsystem.util.testTag

/**
 * A composable that displays [content] inside an Android table layout.
 *
 * @param columns The number of columns in the table
 * @param tag A tag for testing purposes
 * @param cellsStartPadding Padding applied to the start of the cells
 * @param cellsSidePadding Padding applied to the side of the cells
 * @param content The composable content of the table
 */

@Composable
fun TableView(
    columns: Int,
    tag: String,
    modifier: Modifier = Modifier,
    cellsStartPadding: Float = 8f,
    cellsSidePadding: Float = 8f,
    content: @Composable () -> Unit,
) = AndroidView(
    modifier = Modifier.testTag(tag),
    factory = { context ->
        TableLayout(context)
    },
    update = { tableLayout ->
        tableLayout.removeAllViews()

        tableLayout.addView(
            ComposeView(tableLayout.context).apply {
                // View padding is in pixels, not dp, and toInt() truncates, so 8.9f gives 8. Top
                // and bottom stay 0.
                setPadding(cellsStartPadding.toInt(), 0, cellsSidePadding.toInt(), 0)
                // Each update removes all views first, so the table always ends up with exactly
                // one ComposeView child holding content.
                setContent(content)
            },
        )
    },
)

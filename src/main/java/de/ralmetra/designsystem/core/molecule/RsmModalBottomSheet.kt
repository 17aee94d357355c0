/*
 * Wraps Material 3's modal bottom sheet with a white, square-tinted, 8 dp rounded container. The
 * library's own drag handle is removed. An optional caller-supplied handle is drawn above the
 * padded content area instead. DragHandle is a small rounded pill for placement at the top centre
 * of a Box.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

/**
 * The pill is 32 by 4 dp with 4 dp of vertical padding, centred at the top of the enclosing Box.
 * It is drawn in onSurfaceVariant at 40 percent alpha.
 */
@Composable
fun BoxScope.DragHandle() {
    Surface(
        modifier = Modifier.padding(vertical = 4.dp).align(Alignment.TopCenter).size(width = 32.dp, height = 4.dp),
        shape = RoundedCornerShape(4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .4f),
    ) {}
}

/**
 * The inner call resolves to the Material 3 ModalBottomSheet, not to this function, because it
 * passes shape, containerColor and tonalElevation, which this function does not accept.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    paddingValues: PaddingValues = PaddingValues(all = 16.dp),
    dragHandle: @Composable (ColumnScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The layout direction is read here so that start and end padding become the correct physical
    // sides, for example swapped in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    // Zero tonal elevation keeps the white container from being tinted. Passing null for
    // dragHandle hides the library handle so only the caller's one can appear.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(8.dp),
        containerColor = Color.White,
        tonalElevation = 0.dp,
        dragHandle = null,
    ) {
        // The ColumnScope receiver is kept because inside the Box lambda this refers to a
        // BoxScope, while content needs the sheet's ColumnScope.
        val sheetScope = this
        // The drag handle sits outside the content padding
        dragHandle?.invoke(this)
        // Each side of paddingValues is resolved separately, so the default 16 dp applies on all
        // four sides around the content.
        Box(
            modifier =
                Modifier.padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = paddingValues.calculateBottomPadding(),
                ),
            content = {
                sheetScope.content()
            },
        )
    }
}

/*
 * Wraps a LazyColumn that watches whether scrolling has reached the last itemCount items and, on
 * arriving there, calls one of the loading callbacks picked by whenBottomReached. A derived
 * Boolean from reachedBottom feeds a LaunchedEffect keyed on it, so the check runs once per change
 * of that Boolean rather than on every scroll frame. The list body is built by LazyColumnBuilder
 * from the same enabled, whenBottomReached, label and click arguments.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.designsystem.R

@Composable
fun EndlessLazyColumn(
    enabled: Boolean,
    whenBottomReached: WhenBottomReached,
    onContinueLoading: () -> Unit,
    modifier: Modifier,
    itemCount: Int = 1,
    onBottomReached: () -> Unit = onContinueLoading,
    key: String = stringResource(R.string.retry),
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    emptyContent: LazyListScope.() -> Unit = { },
    content: LazyListScope.() -> Unit,
) {
    // derivedStateOf reads layoutInfo on every layout pass but only notifies readers when the
    // result flips; remembering it under listState and itemCount builds a new one if either
    // changes.
    val reachedBottomState: Boolean by remember(listState, itemCount) { derivedStateOf { listState.reachedBottom(itemCount) } }

    // Keyed only on the Boolean, so a change of enabled or whenBottomReached while already at the
    // bottom does not rerun this block; a flip back to false reruns it and does nothing.
    LaunchedEffect(reachedBottomState) {
        // Only react to the bottom being reached while the flag is not set
        if (!enabled && reachedBottomState) {
            // onBottomReached defaults to onContinueLoading, so CONTINUE and RETRY call the same
            // function unless a separate one is passed.
            when (whenBottomReached) {
                WhenBottomReached.CONTINUE -> onContinueLoading()
                WhenBottomReached.RETRY -> onBottomReached()
                WhenBottomReached.DONE -> {}
            }
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = LazyColumnBuilder(
            headerContent = content,
            footerContent = emptyContent,
            whenBottomReached = whenBottomReached,
            label = key,
            onClick = onBottomReached,
            enabled = enabled,
        ),
    )
}

/**
 * True while the last visible item is among the last [buffer] items of the list.
 */
internal fun LazyListState.reachedBottom(buffer: Int = 1): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    // Example: with 20 items and buffer 1 this is true once index 19 is visible; with buffer 3 it
    // is already true at index 17. No visible items, as in an empty list, give false.
    return lastVisibleItem.index >= layoutInfo.totalItemsCount - buffer
}

/*
 * Passes the current filter state and the view model's handlers to the fragment's header renderer.
 * Filters are offered only once events exist.
 */
package de.ralmetra.tracking.console.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class StickyHeaderContent(
    private val trackingConsoleFragment: TrackingConsoleFragment,
    private val state: State<TrackingConsoleState>
) {
    @Composable
    operator fun invoke() {
        val viewModel = trackingConsoleFragment.viewModel.value
        trackingConsoleFragment.renderHeader(
            showFilters = state.value.hasEvents,
            typeFilters = state.value.typeFilters,
            onClear = remember(viewModel) { viewModel::onClear },
            onFilterClick = remember(viewModel) { viewModel::onFilterClick },
            onTextFilterChange = remember(viewModel) { viewModel::onTextFilterChange }
        )
    }
}

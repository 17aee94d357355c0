package de.ralmetra.app.android.ui.home

/**
 * When the home search field loses focus, resets the search query if it is not blank.
 */
internal fun clearQuery(
    viewModel: HomepageFragment,
    isFocused: Boolean,
    query: String,
) {
    // Whitespace-only queries count as blank and are left unchanged.
    if (!isFocused && query.isNotBlank()) {
        viewModel.viewModel.searchQueryFlow.value = ""
    }
}

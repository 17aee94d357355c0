/*
 * Applies the chosen sorting by passing its url to the sorting fragment's view model;
 * FilterCheckedChangeListener posts this action after a radio tap.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.search.ProductsSearchResult.Sorting

/**
 * @see FilterCheckedChangeListener
 */
class SortingSelectAction(
    private val fragment: ProductsFilterSortingFragment,
    private val sorting: Sorting
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applyChange(sorting.url)
    }
}

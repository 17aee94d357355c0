package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.models.search.collectSelectedItems

/**
 * Returns the code of the first selected sorting; null when none is selected.
 */
fun ProductsSearchResultModel.findSelectedSortingName(): String? {
    return sortings.firstOrNull { it.isSelected }?.code
}

// Selected items of all facets in one list
fun ProductsSearchResultModel.getFacetNames() =
    facets.map { collectSelectedItems(it.items) }.flatten()

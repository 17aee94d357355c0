/*
 * Runs a facet item's change on the fragment's view model; either value of selected leads to
 * applyChange with the item's url.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.models.search.ProductsSearchResult

internal class FacetItemClickAction(
    private val item: ProductsSearchResult.Facet.Item,
    private val selected: Boolean,
    private val fragment: ProductsFilterFacetFragment
) : () -> Unit {

    override fun invoke() {
        when (selected) {
            true -> fragment.viewModel.applyChange(item.url)
            false -> fragment.viewModel.applyChange(item.url)
        }
    }
}

/*
 * Click listeners for the filter pages. One opens the page for a chosen facet, and two close a
 * sub-page by asking the view model to navigate up.
 */
package de.ralmetra.app.android.ui.search.filter

import android.view.View
import androidx.navigation.findNavController
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.shared.navigate

internal class FilterClickListener(
    private val facet: ProductsSearchResult.Facet
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.findNavController().navigate(
            when (facet.type) {
                FacetType.CATEGORY ->
                    ProductsFilterRootFragmentDirections.toCategories(facet)
                FacetType.SINGLE_SELECT,
                FacetType.MULTI_SELECT,
                FacetType.UNKNOWN -> ProductsFilterRootFragmentDirections.toFacet(facet)
            }
        )
    }
}

internal class SubmitFacetClickListener(
    private val fragment: ProductsFilterFacetFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.navigateUp()
    }
}

internal class SubmitCategoriesClickListener(
    private val fragment: ProductsFilterCategoriesFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.navigateUp()
    }
}

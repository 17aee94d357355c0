/*
 * Resets a filter when a row is clicked by handing a url to the owning fragment's view model; the
 * fragment's type decides which url is used.
 */
package de.ralmetra.app.android.ui.search.filter

import android.view.View
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.models.search.ProductsSearchResult

class FilterItemClickListener(
    private val fragment: Fragment,
    private val item: Any,
) : View.OnClickListener {

    /**
     * Any other fragment type does nothing, and item must match the type expected by the
     * fragment's branch.
     */
    override fun onClick(view: View) {
        when (fragment) {
            is ProductsFilterCategoriesFragment -> {
                fragment.viewModel.applyChange((item as ProductsFilterCategoryModel).url)
            }
            is ProductsFilterFacetFragment -> {
                fragment.viewModel.applyChange((item as ProductsSearchResult.Facet).resetUrl)
            }
        }
    }
}

/*
 * Shows the sorting page of the products filter, which shares the activity-scoped
 * ProductsFilterViewModel with the root page. The radio-button adapter for sorting options is
 * built in onCreate, before any view exists. View setup and each price title update are passed to
 * ProductsFilterSortingBinder, with 0 and 1 as its second argument.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ComponentSearchFilterRadioButtonBinding
import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback

@AndroidEntryPoint
class ProductsFilterSortingFragment : Hilt_ProductsFilterSortingFragment() {

    val binding by viewBinding(FragmentProductsFilterSubViewBinding::bind) {
        ProductsFilterSortingBinder(this, 0).invoke(it)
    }
    val viewModel by activityViewModels<ProductsFilterViewModel>()

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     * Options are diffed by code.
     */
    internal lateinit var sortingAdapter: SimpleAdapter<ComponentSearchFilterRadioButtonBinding, ProductsSearchResult.Sorting>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sortingAdapter = SimpleAdapter(
            ComponentSearchFilterRadioButtonBinding::inflate,
            DataDiffCallback(ProductsSearchResult.Sorting::code),
            ProductsFilterAdapterBinder(this, 2),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle owner, so a new price title reaches the binder only
        // while the view exists.
        viewModel.filterPriceTitle.observe(viewLifecycleOwner) {
            ProductsFilterSortingBinder(this, 1).invoke(it)
        }
    }
}

/*
 * Shows the root page of the products filter: an optional sorting row, then one row per facet, and
 * a button pair whose primary label gives the result count. Results come from the activity-scoped
 * ProductsFilterViewModel through observeState. onViewCreated joins the adapters and starts
 * observing, and onSuccess then pushes each result into both adapters and the buttons.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import de.ralmetra.app.android.R
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentProductsFilterRootBinding
import de.ralmetra.app.android.databinding.ViewHolderProductsFilterBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.getFacetNames
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateObserver
import de.ralmetra.app.android.ui.shared.controller.lifecycle.observeState
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.app.android.ui.shared.view.SingleViewAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback

@AndroidEntryPoint
class ProductsFilterRootFragment :
    Hilt_ProductsFilterRootFragment(),
    UiStateObserver<ProductsSearchResultModel, ProductsFilterViewModel.Error> {

    private val binding by viewBinding(FragmentProductsFilterRootBinding::bind) {
        // Item animations are turned off, so rows submitted by onSuccess change in place.
        it.recyclerView.itemAnimator = null
        ProductsFilterRootLambda(this, 0).invoke(it)
    }

    /**
     * Scoped to the activity, so this page and the sorting page share one view model instance.
     */
    val viewModel by activityViewModels<ProductsFilterViewModel>()

    /**
     * The sorting row's root is set to gone when sortings is null or empty.
     */
    private val sortingAdapter = SingleViewAdapter<ViewHolderProductsFilterBinding, ProductsSearchResult.Sorting>(
        ViewHolderProductsFilterBinding::inflate
    ) { binding, sortings ->
        binding.root.isVisible = !sortings.isNullOrEmpty()
        // The row opens the sorting page of the filter graph.
        binding.titleText.setText(R.string.title_view_products_facet_sorting)
        binding.root.setOnClickListener { it.findNavController().navigate(R.id.to_sorting) }
    }

    /**
     * Facets are diffed by name, so a facet whose name changes counts as removed and re-added.
     */
    private val filtersAdapter = SimpleAdapter<ViewHolderProductsFilterBinding, ProductsSearchResult.Facet>(
        ViewHolderProductsFilterBinding::inflate,
        DataDiffCallback(ProductsSearchResult.Facet::name),
        ProductsFilterAdapterBinder(this, 0)
    )

    /**
     * Holds the last count label so onViewCreated can restore it on a recreated view before new
     * data arrives.
     */
    private var primaryText: String? = null

    override fun onLoadingChanged(loading: Boolean) {
    }

    override fun onSuccess(data: ProductsSearchResultModel) {
        sortingAdapter.items = data.sortings
        filtersAdapter.submitList(data.facets)
        binding.run {
            buttonPair.run {
                // plural text showing the number of results
                this@ProductsFilterRootFragment.primaryText = context.resources.getQuantityString(
                    R.plurals.products_filter_show_results,
                    data.totalResults,
                    data.totalResults
                )
                // Inside run, the bare primaryText is the button pair's property, so the qualified
                // name is needed to read the fragment field.
                primaryText = this@ProductsFilterRootFragment.primaryText
                // Enabled only when getFacetNames returns at least one name.
                setSecondaryEnabled(data.getFacetNames().isNotEmpty())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The sorting row comes before all facet rows.
            recyclerView.adapter = ConcatAdapter(sortingAdapter, filtersAdapter)
            buttonPair.primaryText = primaryText
        }

        // Bound to the view lifecycle, so callbacks that touch binding stop once the view is
        // destroyed.
        viewModel.modelLiveData.observeState(viewLifecycleOwner, this)
    }

    override fun onError(error: ProductsFilterViewModel.Error?) {}

    private fun ViewHolderProductsFilterBinding.bind(facet: ProductsSearchResult.Facet) {
        title.text = facet.name
    }
}

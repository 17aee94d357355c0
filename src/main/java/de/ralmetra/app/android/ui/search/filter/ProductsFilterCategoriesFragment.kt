/*
 * Shows the category filter list by observing filterSorting on the activity-scoped
 * ProductsFilterViewModel and submitting each emitted list of ProductsFilterCategoryModel to a
 * diffing adapter. The adapter lives as long as the fragment, but the binding follows the view, so
 * render attaches the adapter again before every submit.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ComponentProductsFilterCategoryBinding
import de.ralmetra.app.android.databinding.FragmentProductsCategoriesBinding
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.fragmentViewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class ProductsFilterCategoriesFragment : Hilt_ProductsFilterCategoriesFragment() {

    /**
     * Clearing the adapter when the view is destroyed keeps the adapter, which lives as long as
     * the fragment, from holding the old RecyclerView.
     */
    internal val binding by fragmentViewBinding(
        FragmentProductsCategoriesBinding::bind,
        onDestroyView = { it.recyclerView.adapter = null }
    )
    /**
     * Rows are matched across updates by id, which createModel fills from the item name.
     */
    internal val adapter = SimpleAdapter(
        ComponentProductsFilterCategoryBinding::inflate,
        DataDiffCallback(ProductsFilterCategoryModel::id),
        ProductsFilterAdapterBinder(this, 1)
    )
    internal val viewModel: ProductsFilterViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the observer to viewLifecycleOwner limits updates to the lifetime of the current
        // view.
        viewModel.filterSorting.observe(viewLifecycleOwner) { render(it) }
    }

    // Fills one category row of the list.
    private fun bindCategory(
        itemBinding: ComponentProductsFilterCategoryBinding,
        model: ProductsFilterCategoryModel
    ) {
        itemBinding.name.text = model.name
        itemBinding.count.text = model.count.toString()
        // The separator is hidden only for rows whose model is SELECTED.
        itemBinding.separator.isVisible = model.showSeparator
    }

    private fun render(categories: List<ProductsFilterCategoryModel>) {
        binding.recyclerView.adapter = adapter
        adapter.submitList(categories)
    }
}

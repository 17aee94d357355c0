/*
 * Holds the two lambdas the categories page hands to its fragment. One wires the view binding once
 * the view exists. The other redraws the page whenever a category list arrives, switching between
 * the list card and the placeholder.
 */
package de.ralmetra.app.android.ui.search.filter

import androidx.core.view.isVisible
import de.ralmetra.app.android.databinding.FragmentProductsCategoriesBinding
import de.ralmetra.app.android.ui.view.applyCardRespect
import de.ralmetra.toolbox.android.view.setThrottledClickListener

/**
 * Groups the callbacks used by [ProductsFilterCategoriesFragment].
 */
internal class CategoriesUiCallback(
    private val fragment: ProductsFilterCategoriesFragment
) {

    /**
     * Shows the given categories, or the placeholder if there are none.
     */
    val renderCallback = { data: List<ProductsFilterCategoryModel>? ->
        val binding = fragment.binding
        if (!data.isNullOrEmpty()) {
            binding.placeholder.isVisible = false
            binding.recyclerView.isVisible = true
            fragment.adapter.submitList(data, FilterTaskRunnable(binding, 2))
            binding.cardView.isVisible = true
        } else {
            // A null list and an empty list take the same branch. This branch never calls
            // submitList, so the adapter keeps its last items while they are hidden.
            binding.placeholder.isVisible = true
            binding.recyclerView.isVisible = false
            binding.cardView.isVisible = false
        }
    }

    /**
     * Sets up the view binding of the categories page.
     */
    val viewCreateCallback = { binding: FragmentProductsCategoriesBinding ->
        binding.recyclerView.adapter = fragment.adapter
        binding.button.setThrottledClickListener(SubmitCategoriesClickListener(fragment))
        safeSpaceRespect?.let { binding.cardView.applyCardRespect(it) }
    }
}

/*
 * Sets up the sorting page's binding when [kind] is 0, and otherwise acts as the observer of its
 * sorting list. The setup attaches the adapter and the apply button, while the reset button's
 * listener and enabled state are set again on each list update.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult.Sorting
import de.ralmetra.app.android.ui.view.applyRespect

/**
 * View binding setup and sorting list observer of [ProductsFilterSortingFragment], selected by [kind].
 */
class ProductsFilterSortingBinder(
    private val fragment: ProductsFilterSortingFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as FragmentProductsFilterSubViewBinding

                p1.recyclerView.adapter = fragment.sortingAdapter

                p1.buttonPair.run {
                    primaryText = fragment.getString(R.string.action_apply)
                    setOnPrimaryClickListener(ProductsFilterSortingClickListener(fragment, 1))
                    secondaryText = fragment.getString(R.string.products_filter_reset_sorting)
                }

                // Only a safe-space value already stored by ProductsFilterRootLambda is applied;
                // no insets listener is registered here.
                safeSpaceRespect?.let { respect -> p1.cardView.applyRespect(respect) }
            }
            else -> {
                p1 as List<Sorting>

                fragment.sortingAdapter.submitList(p1, FilterTaskRunnable(fragment, 3))

                val buttonPair = fragment.binding.buttonPair
                // Reset is enabled unless the default sorting is selected; a list with no default
                // sorting keeps it enabled.
                buttonPair.setSecondaryEnabled(p1.find(Sorting::isDefault)
                    ?.let { default -> !default.isSelected } ?: true)
                buttonPair.setOnSecondaryClickListener(
                    ProductsFilterSortingClickListener(fragment, 0)
                )
            }
        }
    }
}

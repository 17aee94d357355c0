/*
 * Shows the items of one search facet as checkbox or radio-button rows inside a filter screen.
 * onCreate takes the facet from the navigation arguments, writes it to the activity-scoped view
 * model and picks an adapter by facet type. onViewCreated then observes filterFacetsView and calls
 * bindFacet for each non-null facet, swapping between the placeholder and the list with its button
 * card. Because onCreate runs before onViewCreated, the adapter is already chosen when the first
 * facet arrives.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentSearchFilterCheckboxBinding
import de.ralmetra.app.android.databinding.ComponentSearchFilterRadioButtonBinding
import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding
import de.ralmetra.app.android.models.search.FacetType
import de.ralmetra.app.android.models.search.ProductsSearchResult.Facet
import de.ralmetra.app.android.models.search.hasSelectedItems
import de.ralmetra.app.android.ui.shared.view.SimpleAdapter
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.DataDiffCallback

@AndroidEntryPoint
class ProductsFilterFacetFragment : Hilt_ProductsFilterFacetFragment() {

    /**
     * Stays null for FacetType.UNKNOWN, and bindFacet then keeps only the placeholder visible.
     */
    internal var adapter: SimpleAdapter<*, *>? = null

    /**
     * Set in onCreate to the row id that matches the chosen adapter, and left at 0 when no adapter
     * is built.
     */
    var itemLayoutResId: Int = 0

    /**
     * Scoped to the activity, so this fragment shares the instance with the activity's other
     * fragments.
     */
    internal val viewModel: ProductsFilterViewModel by activityViewModels()
    /**
     * The lambda sets the placeholder state, with the list and card hidden, until a facet with a
     * usable adapter is bound; FacetFragmentViewCreateHandler gives the list its adapter and the buttons.
     */
    internal val binding by viewBinding(FragmentProductsFilterSubViewBinding::bind) {
        it.placeholder.isVisible = true
        it.recyclerView.isVisible = false
        it.cardView.isVisible = false
        FacetFragmentViewCreateHandler(this).invoke(it)
    }
    private val navArgs: ProductsFilterFacetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val facet = navArgs.facet
        // The facet from the navigation arguments is published to the shared view model before any
        // view exists.
        viewModel.filterFacets.value = facet
        adapter = when (facet.type) {
            FacetType.MULTI_SELECT -> {
                itemLayoutResId = R.id.component_search_filter_checkbox
                // An item is keyed by its name (ProductsFilterCategoryModel's id is the same).
                SimpleAdapter(
                    ComponentSearchFilterCheckboxBinding::inflate,
                    DataDiffCallback(Facet.Item::name),
                    FacetItemBinder(this).checkboxBinder
                )
            }

            FacetType.SINGLE_SELECT, FacetType.CATEGORY -> {
                itemLayoutResId = R.id.component_search_filter_radiobutton
                SimpleAdapter(
                    ComponentSearchFilterRadioButtonBinding::inflate,
                    DataDiffCallback(Facet.Item::name),
                    FacetItemBinder(this).radioButtonBinder
                )
            }

            FacetType.UNKNOWN -> null
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun bindFacet(facet: Facet) {
        // A local copy lets the null check hold even though adapter is a mutable property.
        val listAdapter = adapter
        if (listAdapter != null) {
            val items = facet.items
            binding.placeholder.isVisible = false
            binding.recyclerView.isVisible = true
            (listAdapter as SimpleAdapter<*, Facet.Item>).submitList(
                items,
                FacetCheckboxResetRunnable(binding, this)
            )
            with(binding.buttonPair) {
                // The secondary button is disabled when no item of this facet is selected.
                setSecondaryEnabled(facet.hasSelectedItems)
                // The listener captures this exact facet, so every rebind replaces it with one
                // holding the newest facet.
                setOnSecondaryClickListener(FilterItemClickListener(this@ProductsFilterFacetFragment, facet))
            }
            binding.cardView.isVisible = true
        } else {
            // This restores the same hidden state that the binding lambda set up.
            binding.placeholder.isVisible = true
            binding.recyclerView.isVisible = false
            binding.cardView.isVisible = false
        }
    }

    override fun onViewCreated(
        view: View,
        @Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?
    ) {
        // A null facet is skipped, so the previous binding stays on screen.
        viewModel.filterFacetsView.observe(
            viewLifecycleOwner
        ) { facets -> facets?.let { bindFacet(facets) } }

        // A failed change rebinds the current facet, which reverts the rows toggled before it.
        viewModel.filtersFailedEventsView.observe(viewLifecycleOwner) {
            // Each error event is handled by a new handler instance.
            SimpleEventFragmentPostSubmitErrorHandler(this)(it)
        }
    }
}

/*
 * Provides the facet page's function objects: one binds an incoming facet, one sets up the view
 * binding, and a pair reacts to a failed apply-change. The error path runs in order. First the
 * simple-event handler hands the event to the view model's consume function. Then the triggered
 * handler rebinds the facet held by the view model and redraws the list.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductsFilterSubViewBinding
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent.Companion.handleSimpleTriggered
import de.ralmetra.app.android.ui.view.applyCardRespect
import de.ralmetra.app.android.ui.view.context

/**
 * Forwards each received facet unchanged to the fragment's bindFacet.
 */
internal class FacetFragmentHandler(
    private val fragment: ProductsFilterFacetFragment
) : (ProductsSearchResult.Facet) -> Unit {

    override fun invoke(facet: ProductsSearchResult.Facet) {
        fragment.bindFacet(facet)
    }
}

/**
 * Sets up the view binding of the facet page.
 */
internal class FacetFragmentViewCreateHandler(
    private val fragment: ProductsFilterFacetFragment
) : (FragmentProductsFilterSubViewBinding) -> Unit {

    override fun invoke(binding: FragmentProductsFilterSubViewBinding) {

        val context = binding.context

        binding.recyclerView.adapter = fragment.adapter
        binding.buttonPair.apply {
            primaryText = context.getString(R.string.menu_action_apply)
            // The primary button only asks the view model to navigate up; it applies nothing
            // itself.
            setOnPrimaryClickListener(SubmitFacetClickListener(fragment))
            secondaryText = context.getString(R.string.label_sorting_button)
        }
        safeSpaceRespect?.let { binding.cardView.applyCardRespect(it) }
    }
}

/**
 * Handles failed apply-change events of the facet page.
 */
internal class SimpleEventFragmentPostSubmitErrorHandler(
    private val fragment: ProductsFilterFacetFragment
) : (StateEvent.SimpleEvent) -> Unit {

    override fun invoke(event: StateEvent.SimpleEvent) {
        event.handleSimpleTriggered(fragment.viewModel::consumeApplyChangeChildFailedEvent) {
            TriggeredSimpleEventFragmentPostSubmitErrorHandler(fragment)(StateEvent.SimpleEvent.Triggered)
        }
    }
}

/**
 * Rebinds the current facet after a failed apply-change.
 */
internal class TriggeredSimpleEventFragmentPostSubmitErrorHandler(
    private val fragment: ProductsFilterFacetFragment
) : (StateEvent.SimpleEvent.Triggered) -> Unit {

    override fun invoke(event: StateEvent.SimpleEvent.Triggered) {

        val facet = fragment.viewModel.filterFacetsView.value
            ?: return
        fragment.bindFacet(facet)
        // The full refresh makes every visible row bind again; it is skipped when the adapter is
        // null.
        fragment.adapter?.notifyDataSetChanged()
    }
}

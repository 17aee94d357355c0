/*
 * Callable with no arguments that sets the shared view model's filtersFailedEvents to
 * StateEvent.SimpleEvent.Consumed when invoked.
 */
package de.ralmetra.app.android.ui.search.filter

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

// Marks the failed-filters event as consumed.
internal class FiltersFailedConsumedAction(
    private val viewModel: ProductsFilterViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.filtersFailedEvents.value = StateEvent.SimpleEvent.Consumed
    }
}

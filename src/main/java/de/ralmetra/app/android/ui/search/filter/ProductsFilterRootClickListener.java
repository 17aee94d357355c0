/*
 * Click listener for the filter root screen. Action code 0 resets every filter through the
 * fragment's view model. Any other code posts a one-shot Finish navigation event that carries
 * whether the filters changed.
 */
package de.ralmetra.app.android.ui.search.filter;

import android.view.View;


import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent;



public final class ProductsFilterRootClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance runs.
    public final int action;
    public final ProductsFilterRootFragment fragment;

    public ProductsFilterRootClickListener(ProductsFilterRootFragment productsFilterRootFragment, int action) {
        this.action = action;
        this.fragment = productsFilterRootFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The view model is fetched from the fragment on each click, not held by the
                // listener.
                ProductsFilterViewModel viewModel = this.fragment.getViewModel();
                viewModel.resetAllFilters();
                return;
            default:
                ProductsFilterViewModel viewModel2 = this.fragment.getViewModel();
                // The event is wrapped in StateEvent.DataEvent.Triggered so observers can treat it
                // as a new trigger. getHasChanges is read at click time, so Finish reports the
                // state at that moment.
                viewModel2.getNavigationEvents().setValue(
                        new StateEvent.DataEvent.Triggered<NavigationReaction>(new NavigationReaction.Finish(viewModel2.getHasChanges())));
                return;
        }
    }
}

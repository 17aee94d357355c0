package de.ralmetra.app.android.ui.search.filter;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

/**
 * Click handler for the filter root screen. Action 0 resets all filters, and any other code asks
 * for the screen to finish.
 */
public final class ProductsFilterRootClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance runs.
    public final int action;
    public final ProductsFilterRootFragment fragment;

    public ProductsFilterRootClickListener(ProductsFilterRootFragment productsFilterRootFragment, int i) {
        this.action = i;
        this.fragment = productsFilterRootFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                KProperty<Object>[] kPropertyArr = ProductsFilterRootFragment.delegatedProperties;
                ProductsFilterViewModel viewModel = (ProductsFilterViewModel) this.fragment.viewModel.getValue();
                // The reset runs as a coroutine in the view model's scope, so it outlives this
                // click and ends with the view model.
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new ProductsFilterViewModel$resetAllFilters$1(viewModel, null), 3);
                return;
            default:
                KProperty<Object>[] kPropertyArr2 = ProductsFilterRootFragment.delegatedProperties;
                ProductsFilterViewModel viewModel2 = (ProductsFilterViewModel) this.fragment.viewModel.getValue();
                LiveData navigationEvents = viewModel2.navigationEvents;
                // The finish event carries hasChanges as it stands at click time.
                navigationEvents.l(new StateEvent.DataEvent.Triggered<>(new NavigationReaction.Finish(viewModel2.hasChanges)));
                return;
        }
    }
}

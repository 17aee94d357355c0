package de.ralmetra.app.android.ui.search.filter;

import android.net.Uri;
import android.view.View;

import de.ralmetra.app.android.models.search.ProductsSearchResult;
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel;
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateKt;

import java.util.Iterator;

/**
 * Click handler for the sorting screen. Action 0 resets to the default sorting, and any other code
 * applies the sorting.
 */
public final class ProductsFilterSortingClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance runs.
    public final int action;
    public final ProductsFilterSortingFragment fragment;

    public ProductsFilterSortingClickListener(ProductsFilterSortingFragment productsFilterSortingFragment, int action) {
        this.action = action;
        this.fragment = productsFilterSortingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductsFilterViewModel viewModel = this.fragment.getViewModel();
                ProductsSearchResultModel productsSearchResultModel = UiStateKt.getSuccessData(viewModel.getModelLiveData());
                ProductsSearchResult.Sorting sorting = null;
                Uri sortingUri = null;
                // setSorting receives null when there is no successful search result or no sorting
                // is flagged as default.
                if (productsSearchResultModel != null) {
                    // Pick the first sorting flagged as default.
                    Iterator it = productsSearchResultModel.getSortings().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // If several sortings are flagged as default, only the first one counts.
                        if (((ProductsSearchResult.Sorting) next).isDefault()) {
                            sorting = (ProductsSearchResult.Sorting) next;
                            break;
                        }
                    }
                    ProductsSearchResult.Sorting sorting2 = sorting;
                    if (sorting2 != null) {
                        sortingUri = sorting2.getUrl();
                    }
                }
                // The default sorting's url is applied like any picked sorting.
                viewModel.applyChange(sortingUri);
                return;
            default:
                // Apply sends no selection itself (a picked sorting is applied at once); it only
                // asks the view model to navigate up, as the facet page's apply does.
                this.fragment.getViewModel().navigateUp();
                return;
        }
    }
}

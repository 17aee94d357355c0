package de.ralmetra.app.android.ui.product;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiStateKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * One listener for three detail buttons. Variant 0 is star rating, variant 1 is stock retry, any
 * other value toggles the shopping list.
 */
public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int variant;
    public final ProductDetailsView detailsView;

    public ProductDetailsClickListener(ProductDetailsView productDetailsView, int i) {
        this.variant = i;
        this.detailsView = productDetailsView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ProductDetailsViewModel viewModel = this.detailsView.viewModel;
                // The work runs in the view model scope, so it is cancelled when the view model is
                // cleared.
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new ProductDetailsViewModel$onStarRatingClicked$1(viewModel, null), 3);
                break;
            }
            case 1: {
                ProductDetailsViewModel viewModel = this.detailsView.viewModel;
                // Without loaded data in the UI state, the click does nothing.
                ProductDetailsModel model = (ProductDetailsModel) UiStateKt.dataOrNull(viewModel.getState());
                if (model != null) {
                    // Stock is not retried while it is hidden
                    if (model.stockInStore instanceof StockInStoreUiModel.Hidden) {
                        model = null;
                    }
                    if (model != null) {
                        // Only the stock retry is launched with an exception handler; the other
                        // two launches have none.
                        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel),
                                new ProductDetailsViewModel$retryOnlyStock$$inlined$CoroutineExceptionHandler$1(CoroutineExceptionHandler.Key),
                                null, new ProductDetailsViewModel$retryOnlyStock$2(viewModel, model, null), 2);
                    }
                }
                break;
            }
            default: {
                ProductDetailsViewModel viewModel = this.detailsView.viewModel;
                BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new ProductDetailsViewModel$toggleOnShoppingList$1(viewModel, null), 3);
                break;
            }
        }
    }
}

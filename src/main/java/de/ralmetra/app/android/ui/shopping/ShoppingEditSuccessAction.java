/*
 * After an edit succeeds, asks the presenter to refresh the list and then calls the contract's
 * onDelete, in that order.
 */
package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Action;

public final class ShoppingEditSuccessAction implements Action {
    public final ShoppingPresenter presenter;
    public final ShoppingEditPositionContract contract;

    public ShoppingEditSuccessAction(final ShoppingPresenter presenter, final ShoppingEditPositionContract contract) {
        super();
        this.presenter = presenter;
        this.contract = contract;
    }

    @Override
    public final void run() {
        this.presenter.refreshList(true);
        this.contract.onDelete();
    }
}

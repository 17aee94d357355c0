/*
 * Runs when an edit completes. It asks the presenter to refresh the list, then either cancels the
 * contract or hides the display's empty state, depending on the stored position.
 */
package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Action;

public final class ShoppingEditFinishAction implements Action {
    public final ShoppingPresenter presenter;
    public final ShoppingEditPositionContract contract;
    public final int position;

    public ShoppingEditFinishAction(final ShoppingPresenter presenter, final int position, final ShoppingEditPositionContract contract) {
        this.presenter = presenter;
        this.position = position;
        this.contract = contract;
    }

    @Override
    public final void run() {
        this.presenter.refreshList(true);
        // Only positions above zero cancel. For example, position 3 calls onCancel, while 0 or any
        // negative value hides the empty state.
        if (this.position > 0) {
            this.contract.onCancel();
        } else {
            ShoppingDisplay display = (ShoppingDisplay) this.presenter.display;
            this.contract.getTitle();
            display.hideEmptyState();
        }
    }
}

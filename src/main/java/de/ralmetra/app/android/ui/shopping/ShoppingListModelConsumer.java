/*
 * Shows each list model emitted by a stream on the presenter's shopping display. Every model is
 * passed with the refreshing flag fixed at construction.
 */
package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Consumer;

public final class ShoppingListModelConsumer implements Consumer {
    public final ShoppingPresenter presenter;
    public final boolean refreshing;

    public ShoppingListModelConsumer(final ShoppingPresenter presenter, final boolean refreshing) {
        super();
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    @Override
    public final void accept(Object model) {
        // The emission must be a ShoppingListModel; any other type fails this cast.
        ShoppingListModel listModel = (ShoppingListModel)model;
        ((ShoppingDisplay) this.presenter.display).updateModel(listModel, this.refreshing);
    }
}

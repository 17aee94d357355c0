package de.ralmetra.app.android.ui.shopping;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error step of the history screen's add-to-list request (ShoppingHistoryPresenter.addHistoryPosition):
 * the failure is logged and the display's loading state ends. Written from its one caller
 * (display, kind 1); no other kind is built.
 */
public final class DisplayErrorConsumer implements Consumer<Throwable> {
    public final ShoppingHistoryDisplay display;
    public final int kind;

    public DisplayErrorConsumer(ShoppingHistoryDisplay display, int kind) {
        this.display = display;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        Timber.e(error, "Adding the history entry to the shopping list failed: %s", error.getMessage());
        display.hideLoading();
    }
}

package de.ralmetra.app.android.purchase;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer of the redeemed coupons load: logs the error and leaves the screen, back to the
 * screen that opened it.
 */
final class NavigateUpListener implements Consumer<Throwable> {
    private final PurchaseActivity activity;

    NavigateUpListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Loading the redeemed coupons failed");
        activity.finish();
    }
}

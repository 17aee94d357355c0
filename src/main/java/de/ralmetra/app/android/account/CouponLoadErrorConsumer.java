package de.ralmetra.app.android.account;

import de.ralmetra.app.android.util.ErrorHandler;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A failed coupon load on the birthday splash shows the error and closes the screen.
 */
final class CouponLoadErrorConsumer implements Consumer<Throwable> {
    private final BirthdaySplashActivity activity;

    CouponLoadErrorConsumer(BirthdaySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Loading the birthday coupon failed");
        ErrorHandler.showError(activity);
        activity.finish();
    }
}

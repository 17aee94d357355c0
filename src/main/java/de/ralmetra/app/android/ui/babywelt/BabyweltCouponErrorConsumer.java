/*
 * Handles a failed coupon user-info request on the Babywelt category screen: it may show an error
 * on the presenter's display, logs the throwable, and then turns loading off.
 */
package de.ralmetra.app.android.ui.babywelt;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class BabyweltCouponErrorConsumer implements Consumer {
    public final BabyweltCategoryPresenter presenter;

    /**
     * When true, the display also shows its error state; when false, the failure is only logged.
     */
    public final boolean reportError;

    public BabyweltCouponErrorConsumer(BabyweltCategoryPresenter babyweltCategoryPresenter, boolean reportError) {
        this.presenter = babyweltCategoryPresenter;
        this.reportError = reportError;
    }

    @Override
    public final void accept(Object obj) {
        BabyweltCategoryPresenter babyweltCategoryPresenter = this.presenter;
        boolean reportError = this.reportError;
        Throwable it = (Throwable) obj;
        if (reportError) {
            ((BabyworldCategoryDisplay) babyweltCategoryPresenter.display).showError();
        }
        // The loading indicator is switched off after logging whether or not reportError is set,
        // so a failure does not leave the screen loading.
        Timber.e(it, "could not get couponsUserInfo:  %s", it.getMessage());
        ((BabyworldCategoryDisplay) babyweltCategoryPresenter.display).setLoading(false);
    }
}

package de.ralmetra.app.android.account;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.util.ErrorHandler;

import io.reactivex.functions.Consumer;

/**
 * Shows the loaded birthday coupon's splash image. A coupon that is not stored shows the error and
 * closes the screen.
 */
final class BirthdayUploadCallback implements Consumer<Optional<Coupon>> {
    private final BirthdaySplashActivity activity;

    BirthdayUploadCallback(BirthdaySplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Optional<Coupon> coupon) {
        if (!coupon.isPresent()) {
            ErrorHandler.showError(activity);
            activity.finish();
            return;
        }
        final String splashUrl = coupon.get().getBirthdaySplashURL();
        // Picasso rejects an empty path, so a coupon without a splash image leaves the view empty.
        if (splashUrl != null && !splashUrl.isEmpty()) {
            activity.picasso.load(splashUrl).into(activity.imageView);
        }
    }
}

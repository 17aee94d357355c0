package de.ralmetra.app.android.rating;

import android.view.View;

import de.ralmetra.app.android.util.LinkUtils;

/**
 * Rate button of the rating overlay: opens the app's store listing and never shows the overlay
 * again.
 */
final class RatingClickListener implements View.OnClickListener {
    private final AppRatingActivity activity;

    RatingClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LinkUtils.openPlayStoreListing(view.getContext());
        activity.ratingController.setNextShowTime(Long.MAX_VALUE);
        activity.finish();
    }
}

package de.ralmetra.app.android.rating;

import android.view.View;

/**
 * Never button of the rating overlay: the overlay is not shown again.
 */
final class NeverClickListener implements View.OnClickListener {
    private final AppRatingActivity activity;

    NeverClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ratingController.setNextShowTime(Long.MAX_VALUE);
        activity.finish();
    }
}

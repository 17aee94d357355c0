package de.ralmetra.app.android.rating;

import android.view.View;

/**
 * Later button of the rating overlay: counts the showing and asks again after the delay.
 */
final class LaterClickListener implements View.OnClickListener {
    private final AppRatingActivity activity;

    LaterClickListener(AppRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.ratingController.onRatingShown();
        activity.finish();
    }
}

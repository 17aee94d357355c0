/*
 * Handles clicks on the three rating buttons by switching on kind. Kind 0 postpones the prompt, 1
 * opens feedback, and any other value opens the store listing. Each branch writes to the rating
 * controller's SharedPreferences and then finishes the activity.
 */
package de.ralmetra.app.android.ui.rating;

import android.content.SharedPreferences;
import android.view.View;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.browser.RsmUriHandler;
import de.ralmetra.app.browser.RsmUriHandlerKt;

import kotlin.time.Clock;

public final class AppRatingClickListener implements View.OnClickListener {
    public final int kind;
    public final AppRatingActivity activity;

    public AppRatingClickListener(AppRatingActivity appRatingActivity, int kind) {
        this.kind = kind;
        this.activity = appRatingActivity;
    }

    @Override
    public final void onClick(View view) {
        AppRatingActivity appRatingActivity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    AppRatingController ratingController = appRatingActivity.ratingController;
                    // For example, a click at epoch millisecond 1,000,000 stores 1,000,000 plus
                    // RATING_DELAY_MILLIS as the next show time.
                    long nextShowTime = Clock.System.INSTANCE.now().toEpochMilliseconds() + AppRatingController.RATING_DELAY_MILLIS;
                    SharedPreferences preferences = ratingController.preferences;
                    preferences.edit().putLong("app rating show next time", nextShowTime).apply();
                    // The events count starts again from 0 and the show count rises by one. A
                    // second later click therefore brings the count to 2, after which the later
                    // button reads quit.
                    preferences.edit().putInt("app rating events count", 0).apply();
                    preferences.edit().putInt("app rating show count", preferences.getInt("app rating show count", 0) + 1).apply();
                    appRatingActivity.finish();
                    return;
                }
            case 1:
                appRatingActivity.startActivity(appRatingActivity.feedbackController.createFeedbackIntent(R.string.feedback_subject_app_rating, R.string.feedback_app_rating_text, R.string.feedback_app_rating_technical_info, -1));
                // Long.MAX_VALUE is the largest long, so no epoch-millisecond time ever exceeds
                // it; the rate branch below stores the same value.
                appRatingActivity.ratingController.preferences.edit().putLong("app rating show next time", Long.MAX_VALUE).apply();
                appRatingActivity.finish();
                return;
            default:
                {
                    int code = AppRatingActivity.defaultCode;
                    // Opens the store listing for the package name given here, through an
                    // RsmUriHandler built on the clicked view's context.
                    RsmUriHandlerKt.openInPlayStore(new RsmUriHandler(view.getContext()), "de.ralmetra.app.android");
                    appRatingActivity.ratingController.preferences.edit().putLong("app rating show next time", Long.MAX_VALUE).apply();
                    appRatingActivity.finish();
                    return;
                }
        }
    }
}

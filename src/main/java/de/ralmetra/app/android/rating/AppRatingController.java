/*
 * Decides when to open the app rating screen and keeps its counters in shared preferences: the
 * next allowed show time, the number of times shown, and success events counted since. The
 * constructor injects itself and, on first use, seeds the next show time ten days ahead. Callers
 * count events with incrementEventCount and ask maybeShowRatingActivity to launch the screen.
 * onRatingShown moves the window on by another ten days, clears the events and raises the show
 * count.
 */
package de.ralmetra.app.android.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.TimeProvider;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AppRatingController {

    /**
     * Ten days in milliseconds, which is 864,000,000.
     */
    private static final long SHOW_DELAY = TimeUnit.DAYS.toMillis(10);

    @Inject SharedPreferences preferences;
    @Inject TimeProvider timeProvider;

    @BindView(R.id.app_rating_dialog) View ratingDialog;

    public AppRatingController() {
        Injector.getAppComponent().injectAppRatingController(this);
        // Only the first construction seeds the time; later constructions keep the stored value,
        // so creating the controller again does not push the date back.
        if (!preferences.contains("app rating show next time")) {
            setNextShowTime(timeProvider.getCurrentMillis() + SHOW_DELAY);
        }
    }

    private int getShowCount() {
        return preferences.getInt("app rating show count", 0);
    }

    public void maybeShowRatingActivity(Context context) {
        long timeMillis = this.timeProvider.getCurrentMillis();

        // If the key is missing, the default equals now, so the strict greater-than test below
        // fails and nothing is shown.
        long showNextTime = this.preferences.getLong("app rating show next time", timeMillis);

        boolean isRatingShown = this.getShowCount() >= 3;

        final int eventCount = this.preferences.getInt("app rating events count", 0);

        boolean isIntervalPassed = timeMillis > showNextTime;
        boolean isSuccessEventsMet = eventCount >= 3;

        // Example: seeded on day 0, the next time is day 10; on day 11 with show count 1 and three
        // events, all three tests pass and the rating activity starts. A show count of 3 blocks it
        // for good.
        if (!isRatingShown && isIntervalPassed && isSuccessEventsMet) {
            // Reads the activity's constant; the value is not used
            int defaultValue = AppRatingActivity.DEFAULT_VALUE;
            context.startActivity(
                    BaseActivity.createIntent(context, "de.ralmetra.app.android.rating"));
        }
    }

    protected void setNextShowTime(long time) {
        preferences.edit().putLong("app rating show next time", time).apply();
    }

    int getRatingTextRes() {
        final int showCount = getShowCount();
        // Show counts 0 and 1 give the "later" label. Count 2 is the last count that still lets
        // maybeShowRatingActivity open the screen, and it gives the "no" label.
        if (showCount >= 2) {
            return R.string.app_rating_no;
        } else {
            return R.string.app_rating_later;
        }
    }

    public void incrementEventCount() {
        // When no value is stored the count starts from 0, so the first call stores 1.
        setEventCount(preferences.getInt("app rating events count", 0) + 1);
    }

    /**
     * Each value is stored through its own apply. getShowCount reads the current count before the
     * increment, so every call adds exactly one.
     */
    protected void onRatingShown() {
        setNextShowTime(timeProvider.getCurrentMillis() + SHOW_DELAY);
        setEventCount(0);
        preferences.edit().putInt("app rating show count", getShowCount() + 1).apply();
    }

    public void setEventCount(int count) {
        preferences.edit().putInt("app rating events count", count).apply();
    }
}

/*
 * Holds the preferences used for app rating. On construction it stores, under the key "app rating
 * show next time", a time ten days after the first construction that finds the key missing.
 */
package de.ralmetra.app.android.business.rating;

import javax.inject.Inject;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import de.ralmetra.app.android.business.persistence.TimeProvider;

@Singleton
public class AppRatingController {
    /**
     * Ten days in milliseconds: 10 × 86,400,000 = 864,000,000.
     */
    public static final long RATING_DELAY_MILLIS = TimeUnit.DAYS.toMillis(10);

    public SharedPreferences preferences;

    /** Set by DIComponent's member injection (AppRatingController_MembersInjector). */
    public TimeProvider timeProvider;

    @Inject

    public AppRatingController(@NonNull final SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        // Writing only when the key is absent keeps the first stored time; without this check,
        // each construction would push the time back by another ten days.
        if (!preferences.contains("app rating show next time")) {
            final long nextShow =
                System.currentTimeMillis() + RATING_DELAY_MILLIS;
            preferences.edit()
                       .putLong("app rating show next time", nextShow)
                       .apply();
        }
    }

}

package de.ralmetra.app.android.business.rating;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class AppRatingController_MembersInjector implements MembersInjector<AppRatingController> {
    /**
     * Assigns the field directly, so the field must stay non-private and reachable from this
     * package.
     */
    @InjectedFieldSignature
    public static void injectSharedPreferences(AppRatingController appRatingController, SharedPreferences sharedPreferences) {
        appRatingController.sharedPreferences = sharedPreferences;
    }

    /**
     * Same direct assignment; there is no null check, so a null time provider is stored as given.
     */
    @InjectedFieldSignature
    public static void injectTimeProvider(AppRatingController appRatingController, TimeProvider timeProvider) {
        appRatingController.timeProvider = timeProvider;
    }
}

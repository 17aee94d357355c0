/*
 * Wraps Firebase Analytics and the Adjust SDK behind a per-account opt-in flag kept in
 * SharedPreferences. The constructor and setEnabled both push that flag to Firebase collection and
 * to Adjust, so the two stay in step. Events are forwarded to Firebase by name and parameter
 * bundle.
 */
package de.ralmetra.app.android.core.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.Injector;

import javax.inject.Inject;

public class FirebaseAnalyticsController {

    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    AccountInfo accountInfo;

    @Inject
    SharedPreferences preferences;

    public FirebaseAnalyticsController(@NonNull Context context) {

        // Injection must come first because isEnabled reads accountInfo and preferences.
        Injector.getAppComponent().injectFirebaseAnalyticsController(this);

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        boolean enabled = isEnabled();
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        if (enabled) Adjust.enable(); else Adjust.disable();
    }

    /**
     * The key is scoped to the account; for example, account id 42 gives 42_enabled_analytics, so
     * each account keeps its own choice.
     */
    private String getEnabledKey() {
        return accountInfo.getAccountId() + "_enabled_analytics";
    }

    public boolean isEnabled() {
        // With no stored value, collection stays off.
        return preferences.getBoolean(getEnabledKey(), false);
    }

    public void logEvent(@NonNull FirebaseEvent eventInfo) {
        String eventName = eventInfo.getName();
        Bundle params = eventInfo.getParams();
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Logs the event with one string parameter, e.g. "notifications" with value "enable".
     */
    public void updateConversionEvent(@NonNull String event, @NonNull String param, String value) {
        Bundle params = new Bundle();
        params.putString(param, value);
        firebaseAnalytics.logEvent(event, params);
    }

    public void setEnabled(boolean enabled) {
        // The choice is saved before it is applied, so a controller built later starts in the same
        // state.
        preferences.edit().putBoolean(getEnabledKey(), enabled).apply();
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        if (enabled) Adjust.enable(); else Adjust.disable();
    }

    public void setCurrentScreen(@NonNull Activity activity, @NonNull ScreenName screenName) {
        // The enum constant's name is sent as is; for example, ScanAndGo is sent as "ScanAndGo",
        // with no screen class override.
        firebaseAnalytics.setCurrentScreen(activity, screenName.name(), null);
    }
}

package de.d360.android.sdk.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.utils.ApplicationState;

import java.util.EnumMap;
import java.util.Map;

/**
 * The SDK's public facade: the D360 activity base classes report their lifecycle here and the
 * SDK internals ask it about the app's state. Work is done by {@link D360SdkCore}.
 */
public class D360Sdk {

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /** True once {@link D360SdkCore#init2} has run with an application. */
    public static boolean isInitialized() {
        return D360SdkCore.getApplicationContext2() != null;
    }

    /** True while the SDK is initialized and the app is in the foreground. */
    public static boolean isActive() {
        ApplicationState state = isInitialized() ? D360SdkCore.getApplicationStateService2() : null;
        return state != null && state.isVisible();
    }

    public static boolean isOverlayVisible() {
        OverlayActivityState overlayState = isInitialized()
                ? (OverlayActivityState) D360SdkCore.getService2(OverlayActivityState.class.getName()) : null;
        return overlayState != null && overlayState.isActive();
    }

    public static void handleNewIntent(Activity activity, Intent intent) {
        D360SdkCore.currentActivity = activity;
        D360SdkCore.setLaunchIntent2(intent);
    }

    public static void onActivityResumed(Activity activity) {
        D360SdkCore.currentActivity = activity;
        D360SdkCore.onActivityResumed(activity);
    }

    public static void onActivityStopped(Activity activity) {
        D360SdkCore.onActivityStopped(activity);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (hasFocus) {
            D360SdkCore.currentActivity = activity;
        }
    }

    /**
     * Values the app gives for the placeholders of banner campaign URLs.
     */
    public static class Ads {

        public enum Placeholder {
            GEO_LATITUDE,
            GEO_LONGITUDE,
            PUBLISHER_NAME,
            REGISTRATION_DATE,
            BANNER_TAGS_BLACKLIST,
            BANNER_TAGS_WHITELIST,
            USER_AGE,
            USER_ID,
            USERNAME,
            USER_ROLE,
            USER_SEX,
            BANNER_PLACEHOLDER_HEIGHT_PX,
            BANNER_PLACEHOLDER_WIDTH_PX
        }

        private static final Map<Placeholder, String> placeholders = new EnumMap<Placeholder, String>(Placeholder.class);

        public static synchronized void setPlaceholder(Placeholder placeholder, String value) {
            placeholders.put(placeholder, value);
        }

        public static synchronized String getPlaceholder(Placeholder placeholder) {
            return placeholders.get(placeholder);
        }
    }
}

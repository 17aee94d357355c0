package de.ralmetra.app.android.core.firebase;

/**
 * Names of the Firebase events and parameters that the app logs through
 * FirebaseAnalyticsController.updateConversionEvent.
 */
public final class FirebaseAnalyticsConstants {

    private FirebaseAnalyticsConstants() {
    }

    public static final class Event {
        /** Switching notifications on or off in the settings. */
        public static final String NOTIFICATIONS = "notifications";

        private Event() {
        }
    }

    public static final class Param {
        /** "enable" or "disable". */
        public static final String NOTIFICATIONS = "notifications";

        private Param() {
        }
    }
}

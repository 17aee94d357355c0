/*
 * Tracks app sessions from outgoing event payloads: checkSession acts only on payloads whose
 * meta.name is in the stored list of session event names, then either extends the current window
 * or opens a new one. Window start, window end, the session counter and the timeout are kept in
 * the SDK's shared preferences, so the state outlives the process. Opening a new window first
 * reports the old one as ended, unless the counter was still zero, and then reports a new session
 * start.
 */
package de.d360.android.sdk.v2.sdk.session;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Session {

    /**
     * Holder idiom: the single instance is built when getInstance first touches this nested class.
     */
    private static class InstanceHolder {

        public static final Session instance = new Session();
    }

    public static Session getInstance() {
        return InstanceHolder.instance;
    }

    Session() {

    }

    /**
     * Updates the session window
     */
    private boolean updateSessionWindow(final long sessionStart, final long sessionEnd, int sessionCount, final long timeout) {
        final long current_time_in_s = D360Date.toUnixSeconds(new Date());
        boolean isFirstSession = false;
        long last_session_start = 0;
        long last_session_end = 0;

        // A zero counter marks the very first session, so it is set to 1 here and no end event is
        // sent below, because there is no earlier window to close.
        if (sessionCount == 0) {
            D360SdkCore.getD360SharedPreferences2().setSessionCounter(1);
            isFirstSession = true;
        }

        // Start of the window is current time
        if (current_time_in_s > sessionEnd) {
            // The window has expired, so the old bounds are kept for the end event and a new
            // window runs from now to now plus timeout; for example, end 3300, now 4000 and
            // timeout 1800 give a new window of 4000 to 5800.
            last_session_end = sessionEnd;
            last_session_start = sessionStart;
            D360SdkCore.getD360SharedPreferences2().setSessionStartTimestamp(current_time_in_s);
            D360SdkCore.getD360SharedPreferences2().setSessionEndTimestamp(current_time_in_s + timeout);
        } else {
            // No new session
            return false;
        }

        if (!isFirstSession) {
            D360SdkCore.getEventsService2().sdkSessionEnded(last_session_start, last_session_end);
        }

        return true;

    }

    /**
     * Loads session timeout value from shared preferences
     */
    public static long getSessionTimeout() {
        // A stored zero counts as unset; the default of 1800 seconds is written back so later
        // reads return it directly.
        long timeout = D360SdkCore.getD360SharedPreferences2().getSessionSecondInterval();

        // We use default value if no timeout value was found in shared preferences
        if (0L == timeout) {
            timeout = 1800L;
            D360SdkCore.getD360SharedPreferences2().setSessionSecondInterval(timeout);
        }

        return timeout;
    }

    private boolean isSessionRequest(String payload) {
        String eventName = null;
        try {
            // The payload must be a JSON object whose meta object holds a name string; otherwise
            // eventName stays null and the method returns false.
            final JSONObject bodyObject = new JSONObject(payload);
            if (bodyObject.has("meta")) {
                final JSONObject meta = bodyObject.getJSONObject("meta");
                if (null != meta && meta.has("name")) {
                    eventName = meta.getString("name");
                }
            }
        } catch (JSONException jsonException) {
            D360Log.error("(Session#isSessionRequest()) Can't parse given payload. Message: " + jsonException.getMessage());
        }

        if (null != eventName && null != D360SdkCore.getD360SharedPreferences2()) {
            String eventNames = D360SdkCore.getD360SharedPreferences2().getSessionEventNames();
            // The stored names form a JSON array string; a null or unparsable value gives an empty
            // set, and then no payload counts as a session request.
            Set<String> list = parseEventNames(eventNames);
            if (null != eventNames) {
                if (!list.isEmpty() && list.contains(eventName)) {
                    D360Log.debug("(Session#isSessionRequest()) Contains: " + eventName);
                    return true;
                } else {
                    D360Log.debug("(Session#isSessionRequest()) Not Contains: " + eventName);
                    return false;
                }
            }
        }

        return false;
    }

    private Set<String> parseEventNames(String eventNames) {
        Set<String> eventNamesSet = new HashSet<String>();
        JSONArray eventNamesJsonArray;

        if (null != eventNames) {
            try {
                eventNamesJsonArray = new JSONArray(eventNames);
                // If getString fails partway through, names added before the failure stay in the
                // returned set.
                for (int i = 0; i < eventNamesJsonArray.length(); i++) {
                    eventNamesSet.add(eventNamesJsonArray.getString(i));
                }
            } catch (JSONException jsonException) {
                D360Log.error(
                        "(Session#loadEventsNamesFromJson()) " +
                            "Can't create JSONArray from event names stored in shared preferences. " +
                            "Message: " + jsonException.getMessage()
                );
            }
        }

        return eventNamesSet;
    }

    public void checkSession(String payload) {

        // Checks whether the payload is a session request or not.
        if (!isSessionRequest(payload)) {
            return;
        }

        try {

            // Get session time out from shared preferences. Default value is 30 minutes in seconds if value not present in shared preferences
            final long sessionTimeout = getSessionTimeout();

            long sessionEnd = D360SdkCore.getD360SharedPreferences2().getSessionEndTimestamp();
            final long sessionStart = D360SdkCore.getD360SharedPreferences2().getSessionStartTimestamp();
            int sessionCount = D360SdkCore.getD360SharedPreferences2().getSessionCounter();

            // Stored bounds out of order are repaired by taking start plus timeout as the end,
            // before the window check reads them.
            if (sessionEnd < sessionStart) {

                D360Log.debug(TAG + "checkSession()) (" + 2 + ") DEBUG: sessionEnd is less than sessionStart");
                sessionEnd = sessionStart + sessionTimeout;
                D360SdkCore.getD360SharedPreferences2().setSessionEndTimestamp(sessionEnd);
            }

            // True only when the current time is past sessionEnd; by then updateSessionWindow has
            // already stored the new bounds and reported the old window as ended.
            final boolean isNewSession = updateSessionWindow(sessionStart, sessionEnd, sessionCount, sessionTimeout);

            if (isNewSession) {
                // On the very first session this stores 0 + 1, the same value updateSessionWindow
                // has just written.
                D360SdkCore.getD360SharedPreferences2().setSessionCounter(sessionCount + 1);
                D360SdkCore.getEventsService2().sdkSessionStarted();
            } else {
                // Activity inside the window slides its end forward; for example, end 2000, now
                // 1500 and timeout 1800 give a new end of 3300.
                final long newSessionEnd = D360Date.toUnixSeconds(new Date()) + sessionTimeout;
                D360SdkCore.getD360SharedPreferences2().setSessionEndTimestamp(newSessionEnd);
            }

        } catch (Exception exception) {
            // Exceptions from the window logic are logged and not rethrown to the caller.
            D360Log.error(TAG + "checkSession()) Exception caught: " + exception.getMessage());
        }

    }

    /**
     * Prefix for log messages; each call site appends the method name and a closing parenthesis.
     */
    private static final String TAG = "(Session#";

}

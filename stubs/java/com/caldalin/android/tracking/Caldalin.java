// Stand-in for the Caldalin tracking SDK (com.caldalin.android.tracking.Caldalin), which no registry
// serves. It keeps the settings it is given (context, track id, track domain, debug flag) and the
// user's opt-out flag, and sends nothing: no Caldalin server can be reached from here. Only the
// members that tracking/TrackingLayer calls, under the SDK's compiled names.
package com.caldalin.android.tracking;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class Caldalin {

    private static Context context;
    private static String trackId;
    private static String trackDomain;
    private static boolean debug;
    private static boolean optOut;

    private Caldalin() {
    }

    /** Initializes the SDK with the application's context. */
    public static synchronized void a(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Sets the track id. */
    public static synchronized void b(String id) {
        trackId = id;
    }

    /** Sets the track domain (the server's address). */
    public static synchronized void a(String domain) {
        trackDomain = domain;
    }

    /** Turns the SDK's debug output on or off. */
    public static synchronized void a(boolean enabled) {
        debug = enabled;
    }

    /** Stores the user's opt-out choice. */
    public static synchronized void b(boolean optedOut) {
        optOut = optedOut;
    }

    /** Whether the user opted out. */
    public static synchronized boolean a() {
        return optOut;
    }

    /** An activity started; the stand-in records no sessions. */
    public static void a(Activity activity) {
    }

    /** An activity stopped. */
    public static void b(Activity activity) {
    }

    /** Tracks a page with its parameters; nothing is sent. */
    public static void a(String page, Map<String, String> parameters) {
    }

    /** Tracks an action on a page with its parameters; nothing is sent. */
    public static void a(String page, String event, Map<String, String> parameters) {
    }
}

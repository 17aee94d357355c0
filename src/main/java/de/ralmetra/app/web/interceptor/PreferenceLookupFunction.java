/*
 * Wraps a SharedPreferences as a Kotlin Function1. Its invoke casts the incoming value to String
 * and passes it, with the preferences, to one of two DefaultRequestHeadersInterceptor helpers.
 * Selector 0 goes to fcmToken.
 */
package de.ralmetra.app.web.interceptor;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

// Shared function class; the selector picks which header lookup is invoked.
public final class PreferenceLookupFunction implements Function1 {
    public final int selector;
    public final SharedPreferences preferences;

    public PreferenceLookupFunction(SharedPreferences preferences, int selector) {
        this.selector = selector;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object oldValue) {
        switch (selector) {
            case 0:
                return DefaultRequestHeadersInterceptor.fcmToken(preferences, (String) oldValue);
            // Any selector other than 0 reaches storedPreferenceHeader, so an unexpected selector
            // still resolves instead of failing.
            default:
                return DefaultRequestHeadersInterceptor.storedPreferenceHeader(preferences, (String) oldValue);
        }
    }
}

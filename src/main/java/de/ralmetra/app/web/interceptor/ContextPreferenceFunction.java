/*
 * Holds a Context and a SharedPreferences as a Kotlin Function1. Its invoke casts the incoming
 * value to String and forwards it, with both stored references, to one of two
 * DefaultRequestHeadersInterceptor helpers. Selector 0 goes to buildIdentifier.
 */
package de.ralmetra.app.web.interceptor;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

// Shared function class; the selector picks which header lookup is invoked.
public final class ContextPreferenceFunction implements Function1 {
    public final int selector;
    public final Context context;
    public final SharedPreferences preferences;

    public ContextPreferenceFunction(Context context, SharedPreferences preferences, int selector) {
        this.selector = selector;
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object oldValue) {
        switch (selector) {
            case 0:
                {
                    SharedPreferences prefs = preferences;
                    // A null input passes this cast, but any non-String object throws
                    // ClassCastException before a helper runs.
                    String oldHeaderValue = (String) oldValue;
                    return DefaultRequestHeadersInterceptor.buildIdentifier(context, prefs, oldHeaderValue);
                }
            // Any selector other than 0, including negatives and 2, falls through to
            // storedIdentifier.
            default:
                {
                    SharedPreferences prefs = preferences;
                    String oldHeaderValue = (String) oldValue;
                    return DefaultRequestHeadersInterceptor.storedIdentifier(context, prefs, oldHeaderValue);
                }
        }
    }
}

/*
 * Adapts a Kotlin one-argument function to two static helpers on DefaultRequestHeadersInterceptor,
 * pairing the argument stored at construction with the value passed to invoke.
 */
package de.ralmetra.app.web.interceptor;

import android.content.Context;

import kotlin.jvm.functions.Function1;

// Shared function class; the selector decides how the bound argument is interpreted.
public final class BoundArgumentFunction implements Function1 {
    public final int selector;
    public final Object boundArgument;

    public BoundArgumentFunction(Object boundArgument, int selector) {
        this.selector = selector;
        this.boundArgument = boundArgument;
    }

    @Override
    public final Object invoke(Object oldValue) {
        switch (selector) {
            case 0:
                return DefaultRequestHeadersInterceptor.returnFirst((String) boundArgument, (String) oldValue);
            // Every selector other than 0 casts the bound argument to Context, so pairing such a
            // selector with a non-Context argument throws ClassCastException.
            default:
                return DefaultRequestHeadersInterceptor.contextHeader((Context) boundArgument, (String) oldValue);
        }
    }
}

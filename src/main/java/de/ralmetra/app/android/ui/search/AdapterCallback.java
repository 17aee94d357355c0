/*
 * Wraps a one-argument callback and its argument so the pair can be passed around and run later as
 * a no-argument function.
 */
package de.ralmetra.app.android.ui.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Invokes {@link #callback} with the stored {@link #value}.
 */
public final class AdapterCallback implements Function0 {
    public final Function1 callback;
    public final Object value;

    public AdapterCallback(Object value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        callback.invoke(value);
        // Whatever the callback returns is dropped; invoke always yields Unit.
        return Unit.INSTANCE;
    }
}

package com.fentavio.peltedor.util;

import kotlin.jvm.functions.Function1;

/**
 * Holds a value whose reads and writes are guarded by this instance's monitor.
 */
public final class SynchronizedRef<T> {
    public Object value;

    public SynchronizedRef(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        Object value;
        synchronized (this) {
            value = this.value;
        }
        return value;
    }

    /**
     * The function runs while this instance's lock is held, so setValue cannot interleave; other
     * callers block until it returns.
     */
    public final Object let(Function1 function) {
        Object result;
        synchronized (this) {
            result = function.invoke(value);
        }
        return result;
    }

    public final void setValue(Object value) {
        synchronized (this) {
            this.value = value;
        }
    }
}

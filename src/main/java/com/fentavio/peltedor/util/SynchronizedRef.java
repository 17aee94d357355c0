/*
 * Wraps one mutable value so that reads, writes and let callbacks each run under this instance's
 * monitor.
 */
package com.fentavio.peltedor.util;

import kotlin.jvm.functions.Function1;

/**
 * Holds a value whose reads and writes are guarded by this instance's monitor.
 */
public final class SynchronizedRef<T> {
    private T value;

    public SynchronizedRef(T value) {
        this.value = value;
    }

    public final T getValue() {
        T value;
        synchronized (this) {
            value = this.value;
        }
        return value;
    }

    /**
     * Runs the function while holding the lock, so a setValue on another thread waits until the
     * function returns.
     */
    public final <R> R let(Function1<? super T, ? extends R> function) {
        R result;
        synchronized (this) {
            result = function.invoke(value);
        }
        return result;
    }

    public final void setValue(T value) {
        synchronized (this) {
            this.value = value;
        }
    }
}

/*
 * Extends Otto's Bus so that post, register and unregister reach the superclass on the main
 * looper. Calls already on the main thread go straight through, and calls from other threads are
 * queued on a handler bound to the main looper, so they return before the superclass call runs.
 * Registration in both paths goes through registerNow and unregisterNow. These log an
 * IllegalArgumentException from Bus at verbose level instead of throwing it, so a repeated
 * register or unregister is not fatal.
 */
package de.syritia.blaetterkatalog.android.codebase.app;

import android.os.Handler;
import android.os.Looper;


import com.squareup.otto.Bus;

import timber.log.Timber;

/**
 * Bus whose post, register and unregister overrides always run the superclass call on the main looper, whichever
 * thread calls them.
 */
public class MainThreadBus extends Bus {
    /**
     * Created with the instance and tied to the main looper, so each runnable posted here runs
     * later on the main thread, in posting order.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Posts the event, switching to the main thread if necessary.
    @Override
    public final void post(final Object event) {
        // Only the direct path and the handler.post call itself are covered here; an exception
        // thrown inside the queued runnable happens later on the main thread, outside this try.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Qualified super call reaches Bus.post directly from the anonymous class,
                        // skipping this class's thread check.
                        MainThreadBus.super.post(event);
                    }
                });
            }
        } catch (final RuntimeException e) {
            // A RuntimeException that has a cause is replaced by a new RuntimeException wrapping
            // that cause, dropping the outer exception; one without a cause is rethrown unchanged.
            final Throwable cause = e.getCause();
            if (cause != null) {
                throw new RuntimeException(cause);
            } else {
                throw e;
            }
        }
    }

    // Registers the fragment, switching to the main thread if necessary.
    @Override
    public final void register(final Object fragment) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerNow(fragment);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    registerNow(fragment);
                }
            });
        }
    }

    // Unregisters the fragment, switching to the main thread if necessary.
    @Override
    public final void unregister(final Object fragment) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unregisterNow(fragment);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    unregisterNow(fragment);
                }
            });
        }
    }

    /**
     * Calls Bus.register on whatever thread invokes it, with no switch to the main looper.
     */
    public final void registerNow(final Object fragment) {
        try {
            super.register(fragment);
        } catch (final IllegalArgumentException exception) {
            final String message = "Could not register object of type '%s' - already registered";
            final Object[] args = new Object[] { fragment.getClass().getSimpleName() };
            Timber.v(message, args);
        }
    }

    /**
     * Like registerNow, it runs on the calling thread, and only IllegalArgumentException is
     * caught.
     */
    public final void unregisterNow(final Object fragment) {
        try {
            super.unregister(fragment);
        } catch (final IllegalArgumentException exception) {
            final String message = "Could not unregister object of type '%s' - already unregistered";
            final Object[] args = new Object[] { fragment.getClass().getSimpleName() };
            Timber.v(message, args);
        }
    }

}

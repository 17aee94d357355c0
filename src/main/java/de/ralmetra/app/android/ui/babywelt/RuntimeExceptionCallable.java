/*
 * Callable whose call returns, rather than throws, a new RuntimeException with no message.
 */
package de.ralmetra.app.android.ui.babywelt;

import java.util.concurrent.Callable;

public final class RuntimeExceptionCallable implements Callable {
    @Override
    public final Object call() {
        return new RuntimeException();
    }
}

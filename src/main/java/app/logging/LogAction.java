/*
 * Turns an integer code into an RxJava Action whose run writes one fixed Timber debug message
 * chosen by that code.
 */
package app.logging;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class LogAction implements Action {
    public final int actionType;

    public LogAction(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        // Code 0 logs the bitmap message, 1 logs nothing, and every other value logs the sync
        // message.
        switch (actionType) {
            case 0:
                Timber.d("bitmap loaded successfully", new Object[0]);
                break;
            case 1:
                break;
            default:
                Timber.d("sync was successful", new Object[0]);
                break;
        }
    }

    private final void noop() {
    }
}

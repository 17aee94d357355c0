package de.ralmetra.app.android.device;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Logs a failed device fetch; the error itself still reaches the subscriber.
 */
enum DeviceErrorHandler implements Consumer<Throwable> {
    INSTANCE;

    @Override
    public void accept(Throwable throwable) {
        Timber.w(throwable, "Fetching the device failed");
    }
}

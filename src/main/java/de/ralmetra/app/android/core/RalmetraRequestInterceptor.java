/*
 * OkHttp interceptor that adds a configurable set of headers to every outgoing request. Headers
 * are stored as suppliers keyed by name, so each value is computed anew for every request. The
 * synchronized setters may be called from any thread while requests run, because intercept copies
 * the map under the same lock before reading it.
 */
package de.ralmetra.app.android.core;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.java.Supplier;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RalmetraRequestInterceptor implements Interceptor {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Guarded by this object's lock; only read through the snapshot in intercept.
     */
    private HashMap<String, Supplier<String>> headers = new HashMap<>();

    public synchronized void putHeader(final String header, final Supplier<String> valueFactory) {
        headers.put(header, valueFactory);
    }

    public synchronized void putStaticHeader(final String header, final String value) {
        final Supplier<String> valueSupplier = () -> value;
        headers.put(header, valueSupplier);
    }

    public synchronized void removeHeader(final String header) {
        headers.remove(header);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {

        final Request originalRequest = chain.request();

        final Request.Builder requestBuilder = new Request.Builder(Objects.requireNonNull(originalRequest));

        // Copying under the lock keeps the loop free of concurrent modification, and calls each
        // supplier outside the lock so a slow supplier does not block putHeader or removeHeader.
        final HashMap<String, Supplier<String>> snapshot;
        synchronized (this) {
            snapshot = new HashMap<>(headers);
        }
        for (String key : snapshot.keySet()) {
            final Supplier<String> supplier = snapshot.get(key);
            if (supplier != null) {
                // addHeader appends, so a header of the same name already on the request stays and
                // the request then carries both values.
                requestBuilder.addHeader(key, supplier.get());
            }
        }

        return chain.proceed(requestBuilder.build());
    }
}

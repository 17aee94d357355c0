package de.ralmetra.app.android.webservices;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import de.ralmetra.app.android.core.Optional;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Utilities for Retrofit responses.
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /**
     * Converts a {@link Response} to an {@link Optional}.
     * If some error occurred / no response body was delivered, an empty optional is returned.
     *
     * @param response Retrofit response
     * @param <T>      Type of object contained in the response
     * @return          An Optional that may contain the response body object
     */
    public static <T> Optional<T> toOptional(@NonNull Response<T> response) {
        // Stays empty unless a successful network response delivered a new body.
        Optional<T> result = Optional.empty();
        if (response.isSuccessful()) {
            // networkResponse() is null when OkHttp served the answer from its cache alone. Cached
            // data is then reported as empty.
            okhttp3.Response rawResponse = response.raw().networkResponse();
            if (rawResponse != null) {
                // A 304 means the cached copy is still current, so it is also treated as nothing
                // new.
                if (rawResponse.code() != HttpURLConnection.HTTP_NOT_MODIFIED) {
                    result = Optional.ofNullable(response.body());
                } else {
                    Timber.d("Response delivered status code NOT_MODIFIED");
                }
            } else {
                Timber.d("The response was cached with a Cache-Control header value.");
            }
        } else {
            Timber.d("Response delivered error (code: %s): %s",
                    response.code(),
                    response.body());
        }

        return result;
    }
}

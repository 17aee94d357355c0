package de.ralmetra.app.android.business.web;

import java.util.Optional;

import retrofit2.Response;

import timber.log.Timber;

public final class ResponseUtils {

    /**
     * Only a successful response whose network response is non-null and not 304 (Not Modified) can yield a body.
     * A null body still gives an empty result.
     */
    public static <T> Optional<T> extractBody(Response<T> response) {
        Optional<T> empty = Optional.empty();
        okhttp3.Response rawResponse = response.raw();
        if (rawResponse.isSuccessful()) {
            if (rawResponse.networkResponse() != null) {
                if (rawResponse.networkResponse().code() != 304) {
                    empty = Optional.ofNullable(response.body());
                } else {
                    Timber.Forest.w("Response delivered status code NOT_MODIFIED", new Object[0]);
                }
            } else {
                Timber.Forest.w("The response was cached with a Cache-Control header value.", new Object[0]);
            }
        } else {
            // Failed responses are logged with their code and return empty rather than throwing.
            Timber.Forest.e("Response delivered error (code: %s)", rawResponse.code());
        }
        return empty;
    }
}

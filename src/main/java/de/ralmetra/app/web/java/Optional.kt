/*
 * Converts a Retrofit response to an Optional that holds the body only when the response succeeded
 * and came from the network with a status other than 304. Cache-only, not-modified and failed
 * responses give an empty Optional.
 */
package de.ralmetra.app.web.java

import java.util.Optional
import retrofit2.Response
import timber.log.Timber

fun <T : Any> Response<T>.toOptional(): Optional<T> {
    return if (raw().isSuccessful) {
        when (raw().networkResponse?.code) {
            304 -> {
                Timber.d("Response delivered status code NOT_MODIFIED")
                Optional.empty()
            }

            // OkHttp leaves networkResponse null when the response was served from the cache
            // alone.
            null -> {
                Timber.d("The response was cached with a Cache-Control header value.")
                Optional.empty()
            }

            else -> {
                Optional.ofNullable(body())
            }
        }
    } else {
        Timber.e("Response delivered error (code: ${raw().code})")
        Optional.empty()
    }
}

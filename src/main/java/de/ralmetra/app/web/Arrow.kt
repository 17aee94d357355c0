/*
 * Success gives Right with a body that may be null, such as for a 204, and failure gives Left
 * built by onError on the response.
 */
package de.ralmetra.app.web

import arrow.core.Either
import retrofit2.Response

fun <E, T> Response<T>.asEither(
    onError: Response<T>.() -> E
): Either<E, T?> {
    return if (isSuccessful) {
        Either.Right(body())
    } else {
        Either.Left(onError())
    }
}

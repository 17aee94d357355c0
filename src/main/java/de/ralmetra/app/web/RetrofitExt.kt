/*
 * Both helpers throw IllegalStateException naming the method, URL and status; successOrThrow
 * allows a null body, while successBodyOrThrow also rejects one, for example on a 204.
 */
package de.ralmetra.app.web

import retrofit2.Response

fun <T> Response<T>.successBodyOrThrow(): T {
    return this.successOrThrow() ?: error(
        raw().run { "${request.method} ${request.url} succeeded with status $code, but its body is null." }
    )
}

fun <T> Response<T>.successOrThrow(): T? {
    val raw = raw()
    return if (isSuccessful) body()
    else error(
        raw.run { "${request.method} ${request.url} failed with status $code." }
    )
}

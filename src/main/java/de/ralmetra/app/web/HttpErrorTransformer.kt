/*
 * Builds HttpErrorResult values from Retrofit responses or exceptions, decoding the error body
 * into a caller-chosen class with the shared JSON configuration. Both public entry points read the
 * status code and hand body parsing to parseErrorBody, which returns null instead of throwing.
 */
package de.ralmetra.app.web

import de.ralmetra.android.toolbox.serialization.defaultJson as json
import kotlin.jvm.JvmStatic
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

object HttpErrorTransformer {

    @JvmStatic
    fun <T : Any> transformErrorBody(
        response: Response<*>,
        clazz: Class<T>?,
    ): HttpErrorResult<T> {
        return HttpErrorResult(
            statusCode = response.code(),
            body = parseErrorBody(response = response, clazz = clazz)
        )
    }

    @JvmStatic
    fun <T : Any> transformError(
        throwable: Throwable?,
        clazz: Class<T>?,
    ): HttpErrorResult<T> {
        return when (throwable) {
            // Any other throwable, including null, yields status 0 with no body.
            !is HttpException -> HttpErrorResult(throwable)
            else -> {
                // An HttpException that carries no response makes this throw
                // IllegalArgumentException.
                val retrofitErrorLocal: Response<*> = requireNotNull(throwable.response())
                HttpErrorResult(
                    throwable = throwable,
                    statusCode = retrofitErrorLocal.code(),
                    body = parseErrorBody(response = retrofitErrorLocal, clazz = clazz)
                )
            }
        }
    }

    private fun <T : Any> parseErrorBody(
        response: Response<*>,
        clazz: Class<T>?,
    ): T? {
        // string() consumes the OkHttp body stream, so the error body can be parsed only once per
        // response.
        val errorBody = response.errorBody()?.string()
        return if (errorBody.isNullOrEmpty() || clazz == null) null
        else {
            try {
                @OptIn(InternalSerializationApi::class)
                json.decodeFromString(clazz.kotlin.serializer(), errorBody)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse error response: %s", e.message)
                null
            }
        }
    }
}

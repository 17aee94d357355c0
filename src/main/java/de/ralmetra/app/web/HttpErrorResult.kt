/*
 * Models a failed HTTP call as a status code, a parsed error body, a cause and a network flag,
 * built through three factory functions whose missing parts default to 0, null or false.
 * getErrorsFromWebResult turns any throwable into a list of web errors, but only for a 400
 * response, and gives null otherwise.
 */
package de.ralmetra.app.web

import de.ralmetra.app.web.account.model.RegisterErrorResultDto
import de.ralmetra.app.web.shared.RalmetraWebErrorDto

// TODO: refactor to sealed class
interface HttpErrorResult<T> {
    val statusCode: Int
    val body: T?
    val throwable: Throwable?
    val isNetworkException: Boolean
}

private data class HttpErrorResultImpl<T>(
    override val statusCode: Int,
    override val body: T?,
    override val throwable: Throwable?,
    override val isNetworkException: Boolean
) : HttpErrorResult<T>

/**
 * The network flag comes from the throwable, so a timeout or IOException gives true and a null
 * throwable gives false.
 */
fun <T> HttpErrorResult(throwable: Throwable?, statusCode: Int, body: T?): HttpErrorResult<T> =
    HttpErrorResultImpl(
        statusCode = statusCode,
        body = body,
        throwable = throwable,
        isNetworkException = throwable?.isNetworkException() ?: false
    )

fun <T> HttpErrorResult(statusCode: Int, body: T?): HttpErrorResult<T> =
    HttpErrorResultImpl(
        statusCode = statusCode,
        body = body,
        throwable = null,
        isNetworkException = false
    )

/**
 * Status 0 marks the absence of any HTTP response, for example after a connection failure.
 */
fun <T> HttpErrorResult(throwable: Throwable?): HttpErrorResult<T> =
    HttpErrorResultImpl(
        statusCode = 0,
        body = null,
        throwable = throwable,
        isNetworkException = throwable?.isNetworkException() ?: false
    )

fun getErrorsFromWebResult(throwable: Throwable?): List<RalmetraWebErrorDto>? {
    val transform = HttpErrorTransformer.transformError(
        throwable,
        RegisterErrorResultDto::class.java
    )
    return when (transform.statusCode) {
        400 -> transform.body?.errors
        else -> null
    }
}

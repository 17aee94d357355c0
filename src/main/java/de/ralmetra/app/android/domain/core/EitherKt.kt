/*
 * Helpers unwrap, transform and create Either values. The map variants all go through mapCatching,
 * which turns an exception thrown by the transform into a Failure and passes an existing Failure's
 * reason through unchanged. either goes through eitherCatching, which wraps a suspend block in the
 * same way.
 */
package de.ralmetra.app.android.domain.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

fun <T : Any> T.success() = Either.Success(this)

/**
 * The fallback must return a T, so fold always yields a value; getOrDefault calls it with a
 * constant fallback.
 */
fun <T, E> Either<T, E>.fold(
    onFailure: (reason: E) -> T,
): T =
    when (this) {
        is Either.Success -> value
        is Either.Failure -> onFailure(reason)
    }

/**
 * A Failure of a list-valued Either reads as an empty list.
 */
val <T, E> Either<List<T>, E>.getOrEmpty: List<T>
    get() = getOrDefault(emptyList())

@Suppress("UNCHECKED_CAST")
fun <T : Any, E> Either<T, E>.getOrNull(): T? =
    when (this) {
        is Either.Success -> value
        is Either.Failure -> null
    }

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalContracts::class)
fun <T : Any, E> Either<T, E>.getOrThrow(): T {
    contract {
        // Lets callers treat the receiver as a Success once this call has returned normally.
        returnsNotNull() implies (this@getOrThrow is Either.Success)
    }
    return when (this) {
        is Either.Success -> value
        is Either.Failure -> error("Result was a failure.")
    }
}

/**
 * Any exception from transform becomes Failure(Unit), because the reason type here is always Unit.
 */
fun <R : Any, T : Any> Either<T, Unit>.map(
    transform: (value: T) -> R,
): Either<R, Unit> =
    mapCatching(
        onSuccess = transform,
        onError = {},
    )

fun <R : Any, T : Any, E> Either<T, E>.mapOrNull(
    onSuccess: (value: T) -> R,
): Either<R, E?> =
    mapCatching(
        onSuccess = onSuccess,
        onError = { null },
    )

fun <R : Any, T : Any, E> Either<T, E>.mapCatching(
    onSuccess: (value: T) -> R,
    onError: (cause: Throwable) -> E,
): Either<R, E> {
    return when (this) {
        is Either.Success -> try {
            Either.Success(onSuccess(value))
        } catch (e: Exception) {
            // Only Exception is caught here, so an Error thrown by the transform propagates to the
            // caller.
            Either.Failure(onError(e))
        }
        is Either.Failure -> Either.Failure(reason)
    }
}

suspend fun <T : Any> either(onSuccess: suspend () -> T): Either<T, Unit> {
    return eitherCatching(
        onSuccess = onSuccess,
        onFailure = { },
    )
}

suspend fun <T : Any, E> eitherCatching(
    onSuccess: suspend () -> T,
    onFailure: (cause: Throwable) -> E,
): Either<T, E> {
    // Catches every Throwable except cancellation, unlike mapCatching, and logs it before onFailure builds the reason.
    return try {
        Either.Success(onSuccess())
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: Throwable) {
        Timber.e(cause)
        Either.Failure(onFailure(cause))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : Any, E> Either<T, E>.getOrDefault(defaultValue: T): T =
    fold { defaultValue }

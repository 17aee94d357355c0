/*
 * Holds either a non-null Success value or a Failure reason, which may itself be null.
 */
package de.ralmetra.app.android.domain.core

sealed interface Either<out T, out E> {

    data class Success<out T : Any>(
        val value: T,
    ) : Either<T, Nothing>

    data class Failure<out E>(
        val reason: E,
    ) : Either<Nothing, E>

}

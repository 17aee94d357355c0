/*
 * Runs execute through invoke, logging any Exception and returning a Failure in its place.
 */
package de.ralmetra.app.android.domain.core

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

abstract class CatchAllUseCase<in I, out T, out E> : UseCase<I, T, E> {

    protected abstract suspend fun execute(input: I): Either<T, E>

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: I): Either<T, E> {
        return try {
            execute(input)
        } catch (e: CancellationException) {
            // Cancellation must propagate so the coroutine stops rather than being reported as a
            // failure.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Error while executing use case.")
            Either.Failure(null as E)
        }
    }
}

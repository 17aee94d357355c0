/*
 * Wraps a subclass's execute in an Either: a returned value becomes Right, and any other exception
 * is logged and becomes Left(Unit).
 */
package de.ralmetra.app.android.domain.core

import arrow.core.Either
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import java.util.concurrent.CancellationException
import timber.log.Timber

@Deprecated("Deprecated use case base class.")
abstract class SimpleUseCase<I, T> : UseCase<I, T, Unit> {

    open suspend operator fun invoke(input: I): Either<Unit, T> = try {
        Either.Right(execute(input))
    } catch (e: Exception) {
        // Rethrown so that coroutine cancellation keeps propagating instead of being reported as a
        // failure.
        if (e is CancellationException) throw e
        // Internal environments also log the concrete class name.
        if (RsmEnv.current.isInternalEnv()) {
            Timber.e(e, "Error while executing use case ${javaClass.simpleName}.")
        } else {
            Timber.e(e, "Error while executing use case.")
        }
        Either.Left(Unit)
    }

    abstract suspend fun execute(input: I): T
}

/*
 * Base for use cases without input whose execute returns an Either itself.
 */
package de.ralmetra.app.android.domain.core

import arrow.core.Either

@Deprecated("Deprecated use case base class.")
abstract class NoInputUseCase<T, E> : UseCase<Unit, T, E> {
    abstract suspend fun execute(): Either<E, T>
}

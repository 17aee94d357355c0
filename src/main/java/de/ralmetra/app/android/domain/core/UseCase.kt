package de.ralmetra.app.android.domain.core

/**
 * Main interface that all use cases must implement. An implementation of this interface serves the
 * following purpose:
 *
 * 1. Implement business logic through a single public function called `invoke`
 * 2. Return an [arrow.core.Either] type that indicates whether an error has occurred
 *
 * @param I the input that the use case will need to perform its business logic
 * @param T the result object
 * @param E the type of potential errors
 *
 * Steps to implement a use case:
 *
 * class SomeUseCase(private val someRepository: SomeRepository) : UseCase<SomeInput, SomeOutput, Error> {
 *      suspend operator fun invoke(input: SomeInput): Either<Error, SomeOutput> {
 *          return someRepository.doSomething(input.key)
 *      }
 * }
 */
interface UseCase<in I, out T, out E>

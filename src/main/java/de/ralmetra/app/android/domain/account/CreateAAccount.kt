/*
 * Builds a request body from the given legal notes and asks the account repository to create the
 * account, returning Right(Unit) on success and Left on failure.
 */
package de.ralmetra.app.android.domain.account

import javax.inject.Inject
import arrow.core.Either
import arrow.core.left
import arrow.core.right

import de.ralmetra.app.android.business.account.AccountRepository
import de.ralmetra.app.android.domain.core.UseCase

import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class CreateAAccount @Inject constructor(
    private val accountRepository: AccountRepository,
) : UseCase<List<LegalNote>, Unit, Throwable> {

    suspend operator fun invoke(params: List<LegalNote>): Either<Throwable, Unit> {
        return try {
            val body = params.toRequestDto()

            accountRepository.createAAccount(body)

            Unit.right()
        } catch (exception: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. Any other
            // exception, including one from toRequestDto, is logged and returned wrapped in a
            // RuntimeException.
            if (exception is CancellationException) throw exception
            Timber.d(exception, "Create A Account failed")

            RuntimeException("Create A Account failed", exception).left()
        }
    }
}

/*
 * Loads the catalog list from the home repository and reports the outcome as an Either with no
 * error details, only Left(Unit) on failure.
 */
package de.ralmetra.app.android.domain.shopping

import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.Raise
import arrow.core.raise.fold
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.business.repository.HomeRepository
import kotlinx.coroutines.rx2.await

class GetCatalogs @Inject constructor(private val repository: HomeRepository) {

    /**
     * await suspends until the Rx source emits, and an error it throws is folded into Left.
     */
    suspend operator fun invoke(): Either<Unit, List<Catalog>> = catch {
        repository.loadCatalogs().await()
    }

    // Raised errors and non-fatal exceptions both end up as Left(Unit).
    private inline fun <T> catch(f: Raise<Unit>.() -> T): Either<Unit, T> =
        fold(f, { Either.Left(Unit) }, { Either.Left(Unit) }, { Either.Right(it) })
}

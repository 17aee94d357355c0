/*
 * Use case that fetches the product EANs assigned to a promotion group and returns any thrown
 * exception as an Either Left, so callers are not thrown at.
 */
package de.ralmetra.app.android.domain.promotion

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.business.promotion.PromotionRepository
import de.ralmetra.app.android.domain.core.UseCase

class GetAssignedProductEansForGroup @Inject constructor(
    val repository: PromotionRepository,
) : UseCase<String, List<String>, Throwable> {

    suspend fun invoke(group: String): Either<Throwable, List<String>> {
        return Either.catch {
            repository.fetchAssignedProductEansForGroup(group)
        }
    }
}

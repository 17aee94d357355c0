/*
 * Hands out the cart repository's counter flow unchanged, so each emission is either a count or a
 * Unit error; nothing is collected here.
 */
package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.FlowUseCase
import kotlinx.coroutines.flow.Flow
import de.ralmetra.app.business.repository.CartRepository

/**
 * Use case for watching the cart counter.
 */
class WatchCartCounter @Inject constructor(
    internal val cartRepository: CartRepository
) : FlowUseCase<Int, Unit> {
    operator fun invoke(): Flow<Either<Unit, Int>> = cartRepository.cartCounterFlow
}

package de.ralmetra.app.android.domain.cart

import de.ralmetra.app.android.domain.core.FlowUseCase
import de.ralmetra.app.business.repository.CartRepository

/**
 * Use case for watching the cart counter.
 */
class WatchCartCounter(
    internal val cartRepository: CartRepository
) : FlowUseCase<Int, Unit>

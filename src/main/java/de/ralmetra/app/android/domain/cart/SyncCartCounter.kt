/*
 * Asks the cart repository to sync the cart counter and returns nothing; a thrown exception
 * becomes Left(Unit) through the inherited SimpleUseCase invoke.
 */
package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.domain.core.SimpleNoInputUseCase
import de.ralmetra.app.business.repository.CartRepository

/**
 * Updates the value of the cart counter. See: [de.ralmetra.app.android.domain.cart.WatchCartCounter].
 */
class SyncCartCounter @Inject constructor(private val cartRepository: CartRepository) : SimpleNoInputUseCase<Unit>() {

    /**
     * Reached through SimpleNoInputUseCase, which forwards execute(Unit) here.
     */
    override suspend fun execute() {
        cartRepository.syncCartCounter(Trigger.Undefined)
    }
}

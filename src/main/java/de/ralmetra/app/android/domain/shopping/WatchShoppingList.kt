/*
 * Exposes the repository's stream of shopping-list EANs as a flow use case. Each emitted list is
 * wrapped in Either.Right, so Left is never produced.
 */
package de.ralmetra.app.android.domain.shopping

import javax.inject.Inject
import arrow.core.Either

import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.core.FlowUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class WatchShoppingList @Inject constructor(
    private val shoppingListRepository: ShoppingListRepository
) : FlowUseCase<List<String>, Unit> {

    /**
     * The params argument is ignored; it only fills the use-case signature.
     */
    operator fun invoke(params: Unit = Unit): Flow<Either<Unit, List<String>>> =
        shoppingListRepository.shoppingListEans.map { Either.Right(it) }
}

package de.ralmetra.app.android.domain.shopping

import arrow.core.Either

import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.domain.core.FlowUseCase

import kotlinx.coroutines.flow.map

class WatchShoppingList(
    private val shoppingListRepository: ShoppingListRepository
) : FlowUseCase<List<String>, Unit> {

    /**
     * Every emission is wrapped as Right; an exception thrown by the repository flow is not turned
     * into a Left and reaches the collector.
     */
    override fun invoke(params: Unit) =
        shoppingListRepository.getShoppingList().map { Either.Right(it) }
}

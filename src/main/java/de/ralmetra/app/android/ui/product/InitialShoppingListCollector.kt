/*
 * Collects the repository's shopping lists, skipping consecutive equal emissions, and hands each
 * one to a ShoppingListCollector, which either starts the first load or refreshes the state.
 */
package de.ralmetra.app.android.ui.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class InitialShoppingListCollector(private val viewModel: ProductDetailsViewModel) {
    val collector: Flow<Any>
        get() = viewModel.shoppingListRepository.shoppingLists.distinctUntilChanged()

    suspend fun collect() {
        val collector = collector
        collector.collect(ShoppingListCollector(viewModel))
    }
}

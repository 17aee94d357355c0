package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.shopping.ShoppingList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

internal class InitialShoppingListCollector(private val viewModel: ProductDetailsViewModel) {
    val collector: Flow<List<ShoppingList>>
        get() = FlowKt.n(viewModel.shoppingListRepository.shoppingLists)

    suspend fun collect() {
        val collector = collector
        // Each call collects with a fresh ShoppingListCollector bound to the same view model.
        collector.collect(ShoppingListCollector(viewModel))
    }
}

package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@Singleton
class ShoppingListRepository(
    private val shoppingManager: ShoppingManager,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * doOnSubscribe runs ShoppingLoadHandler again for every new collector, since each collection
     * of this flow makes its own subscription to the subject.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val shoppingLists = shoppingManager.shoppingListsSubject
        .doOnSubscribe(ShoppingLoadHandler(shoppingManager))
        .asFlow()

    suspend fun addProductPosition(
        productPosition: ShoppingList.ProductPositionInfo,
        origin: ShoppingList.Position.Origin
    ) {
        val result = shoppingManager.addPositionToCurrentList(
            productPosition.title,
            origin,
            productPosition
        ).await()

        // An empty result is turned into an exception so callers see the failure instead of a
        // silent no-op.
        if (!result.isPresent) {
            throw RuntimeException("Failed to add product position")
        }
    }

    suspend fun removeProductPosition(productPosition: ShoppingList.ProductPositionInfo) {
        val removeProductPosition = shoppingManager.getOrCreateShoppingList()
            .flatMapMaybe(
                ShoppingSwitchFunction(
                shoppingManager,
                productPosition.title,
                productPosition.ean,
                0
            )
            ).flatMap(ShoppingManagerHandler(shoppingManager, 7))
            .isEmpty()
            .await()

        // An empty chain means nothing was removed, which is reported as failure.
        if (removeProductPosition) {
            throw RuntimeException("Failed to remove product position")
        }
    }

    /**
     * Unlike add and remove, this runs on the injected dispatcher. It returns false when the chain
     * yields an empty result.
     */
    suspend fun toggleProductPosition(
        productPosition: ShoppingList.ProductPositionInfo
    ): Boolean = withContext(dispatcher) {
        shoppingManager.getOrCreateShoppingList()
            .flatMap(
                ShoppingStepFunction(
                1,
                shoppingManager,
                productPosition
            )
            )
            .flatMap(ShoppingManagerHandler(shoppingManager, 13))
            .await()
            .isPresent
    }
}

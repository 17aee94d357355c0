/*
 * Exposes ShoppingManager's shopping lists as coroutine Flows and wraps its Rx chains for adding,
 * removing and toggling product positions as suspend functions. Every flow here derives from
 * shoppingLists, so collecting any of them subscribes to the manager's subject. Each suspend
 * method awaits its chain and turns an empty result into an exception or a Boolean.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.android.models.shopping.ShoppingList
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
@Singleton
class ShoppingListRepository @Inject constructor(
    private val shoppingManager: ShoppingManager,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Each collection subscribes to the subject anew, so ShoppingLoadHandler runs once per
     * collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val shoppingLists = shoppingManager.shoppingListsSubject
        .doOnSubscribe(ShoppingLoadHandler(shoppingManager))
        .asFlow()

    /**
     * The EANs of the current list's positions that have one, as
     * ShoppingManager.publishShoppingLists emits them.
     */
    @Suppress("UNCHECKED_CAST")
    val shoppingListEans: Flow<List<String>> = shoppingLists.map { it as List<String> }

    /**
     * Duplicates collapse, so ["4001", "4001", "4002"] becomes {"4001", "4002"}.
     */
    val eansOnShoppingListFlow: Flow<Set<String>> = shoppingListEans.map { it.toSet() }

    suspend fun addProductPosition(
        productPosition: ShoppingList.ProductPositionInfo,
        origin: ShoppingList.Position.Origin
    ) {
        // The await runs on the caller's context, not the injected dispatcher, and an Rx error is
        // rethrown from it.
        val result = shoppingManager.addPositionToCurrentList(
            productPosition.title,
            origin,
            productPosition
        ).await()

        // An empty Optional means the position was not added, and this is reported as an exception
        // rather than returned.
        if (!result.isPresent) {
            throw RuntimeException("Failed to add product position")
        }
    }

    suspend fun removeProductPosition(productPosition: ShoppingList.ProductPositionInfo) {
        // isEmpty yields true only when no value passes through both steps, so any emitted value
        // counts as success.
        val removeProductPosition = shoppingManager.getOrCreateShoppingList()
            .flatMapMaybe(
                ShoppingSwitchFunction(
                shoppingManager,
                productPosition.title,
                productPosition.ean,
                0
            ) as Function<Any, MaybeSource<Any>>
            ).flatMap(ShoppingManagerHandler(shoppingManager, 7) as Function<Any, MaybeSource<Any>>)
            .isEmpty()
            .await()

        if (removeProductPosition) {
            throw RuntimeException("Failed to remove product position")
        }
    }

    /**
     * Unlike the other methods, this chain is awaited on the injected IoDispatcher, and the result
     * is whether the final Optional holds a value.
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
            ) as Function<Any, SingleSource<Any>>
            )
            .flatMap(ShoppingManagerHandler(shoppingManager, 13) as Function<Any, SingleSource<Optional<*>>>)
            .await()
            .isPresent
    }
}

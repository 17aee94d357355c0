/*
 * Adds, removes or toggles a product position on the shopping list through the repository and
 * reports the outcome as ADDED or REMOVED. Callers choose the operation by the Input subtype;
 * invoke dispatches on it, and failures come back as a Left instead of being thrown.
 */
package de.ralmetra.app.android.domain.shopping

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.business.shopping.ShoppingListRepository
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

class ModifyShoppingListPosition @Inject constructor(
    private val shoppingListRepository: ShoppingListRepository
) {

    /**
     * Add alone carries an origin, which defaults to PRODUCT_PROPOSAL when the caller gives none.
     */
    sealed class Input {
        data class Add(
            val productPositionInfo: ShoppingList.ProductPositionInfo,
            val origin: ShoppingList.Position.Origin = ShoppingList.Position.Origin.PRODUCT_PROPOSAL,
        ) : Input()
        data class Remove(val productPositionInfo: ShoppingList.ProductPositionInfo) : Input()
        data class Toggle(val productPositionInfo: ShoppingList.ProductPositionInfo) : Input()
    }

    suspend operator fun invoke(
        input: Input,
    ): Either<Unit, ToggleOnShoppingListResult> {
        // Either.catch turns a non-fatal exception from the repository into a Left, and mapLeft
        // then discards it as Unit, so callers learn only that the call failed, not why.
        return Either.catch {
            when (input) {
                is Input.Add -> {
                    shoppingListRepository.addProductPosition(
                        productPosition = input.productPositionInfo,
                        origin = input.origin,
                    )
                    // ADDED is reported whenever addProductPosition returns without throwing.
                    ToggleOnShoppingListResult.ADDED
                }
                is Input.Remove -> {
                    shoppingListRepository.removeProductPosition(input.productPositionInfo)
                    // REMOVED is reported whenever removeProductPosition returns without throwing.
                    ToggleOnShoppingListResult.REMOVED
                }
                is Input.Toggle -> {
                    // The outcome here is decided by the repository: a true result is reported as
                    // ADDED and false as REMOVED.
                    val added = shoppingListRepository.toggleProductPosition(
                        productPosition = input.productPositionInfo,
                    )
                    if (added) {
                        ToggleOnShoppingListResult.ADDED
                    } else {
                        ToggleOnShoppingListResult.REMOVED
                    }
                }
            }
        }.mapLeft { Unit }
    }
}

/*
 * Turns the result of a cart or shopping-list operation into a one-shot event stored on a copy of
 * the Products search item. Kind 0 maps a success to an add-to-cart result and any Left to
 * Failure. Other kinds take the Right value as the toggle result.
 */
package de.ralmetra.app.android.ui.search

import arrow.core.Either
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.feature.product.AddToCartResult
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult

/** Stores the outcome of a cart or list operation as an event on the product results, selected by [kind]. */
class CartResultUpdater(
    private val result: Either<*, *>,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val products = p1 as SearchResultItem.Products
                val event: AddToCartResult = when (result) {
                    is Either.Right -> (result.value as ModifyCart.AmountAdded).toAddToCartResult()
                    is Either.Left -> AddToCartResult.Failure
                }
                // The passed item is not changed. The caller gets a new Products instance in which
                // only the event field is replaced.
                products.copy(addToCartEvent = StateEvent.DataEvent.Triggered(event))
            }
            else -> {
                val products = p1 as SearchResultItem.Products
                // Kinds other than 0 need a Right holding a ToggleOnShoppingListResult, because a
                // Left fails this cast.
                val value = (result as Either.Right<*>).value as ToggleOnShoppingListResult
                products.copy(toggleShoppingListStateEvent = StateEvent.DataEvent.Triggered(value))
            }
        }
    }
}

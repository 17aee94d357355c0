/*
 * Builds functions that copy CouponDetails with data from a finished Either result, chosen by
 * type. Type 0 turns an add-to-cart outcome into a triggered add-to-cart event. Type 1 replaces
 * the product list with items built from a search result. Any other type wraps the Right value in
 * a triggered result event. Every type except 0 assumes a Right, so a Left makes their cast throw
 * ClassCastException.
 */
package de.ralmetra.app.android.ui.coupon

import arrow.core.Either
import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.ui.product.toAddToCartResult
import de.ralmetra.app.android.ui.product.ProductUiModelListItem
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.feature.product.AddToCartResult

class CouponDetailsResultUpdater(
    private val either: Either<*, *>,
    private val type: Int
) : Function1<Any?, Any?> {

    @Override
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            val details = p1 as CouponDetailsViewModel.CouponDetails
            // Any Left becomes AddToCartResult.Failure, whatever its error. A Right must hold
            // ModifyCart.AmountAdded, or the cast throws.
            val result: Any = when (either) {
                is Either.Right<*> -> (either.value as ModifyCart.AmountAdded).toAddToCartResult()
                is Either.Left<*> -> AddToCartResult.Failure
            }
            // copy keeps every other field of the details unchanged, so only the add-to-cart event
            // slot changes.
            details.copy(addToCartEvent = StateEvent.DataEvent.Triggered(result))
        }
        1 -> {
            val details = p1 as CouponDetailsViewModel.CouponDetails
            details.copy(
                products = ProductUiModelListItem.Product.fromProducts(
                    ((either as Either.Right<*>).value as ProductsSearchResultModel).products
                )
            )
        }
        else -> {
            val details = p1 as CouponDetailsViewModel.CouponDetails
            val value = (either as Either.Right<*>).value
            details.copy(resultEvent = StateEvent.DataEvent.Triggered(value))
        }
    }
}

/*
 * Creates the initial amount state for a cart row from the quantity held by a purchasable
 * add-to-cart model.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import de.ralmetra.app.android.models.product.ProductAddToCartModel

private class AddToCartRowInitialAmountLambda(
    private val model: ProductAddToCartModel,
) : () -> MutableIntState {
    override fun invoke(): MutableIntState {
        // Precondition: the model must be Purchasable, otherwise this cast throws
        // ClassCastException.
        val quantity = (model as ProductAddToCartModel.Purchasable).amount
        return mutableIntStateOf(value = quantity)
    }
}

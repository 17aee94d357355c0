/*
 * Produces the snackbar text for a successful add-to-cart result from a Context. Kind 0 returns
 * the server's message text, and other kinds format the added amount.
 */
package de.ralmetra.app.android.ui.search

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.feature.product.AddToCartResult

/** Builds the snackbar text for a successful add-to-cart result. */
class SnackbarMessageProvider(
    private val result: AddToCartResult,
    private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        val context = p1 as Context
        return when (kind) {
            0 -> {
                (result as AddToCartResult.Success.WithMessage).serverMessage.text.toString()
            }
            else -> {
                val amount = (result as AddToCartResult.Success.WithValue).amountAdded
                // A positive amount, for example 3, uses the text that includes the number. Zero
                // or less uses the plain text.
                if (amount > 0) {
                    context.getString(R.string.search_added_to_cart_amount, amount)
                } else {
                    context.getString(R.string.search_added_to_cart)
                }
            }
        }
    }
}

/*
 * Turns a cart "amount added" outcome into an add-to-cart success: a message takes precedence over
 * a value, and if both are null the result carries no information.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.feature.product.AddToCartResult

internal fun ModifyCart.AmountAdded.toAddToCartResult(): AddToCartResult.Success =
    when {
        message != null -> AddToCartResult.Success.WithMessage(message)
        value != null -> AddToCartResult.Success.WithValue(value)
        else -> AddToCartResult.Success.WithoutInformation
    }

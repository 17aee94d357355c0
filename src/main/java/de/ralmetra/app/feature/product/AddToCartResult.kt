/*
 * Models the outcome of an add-to-cart attempt: a single failure, or a success that carries
 * nothing, a server message, or the amount added.
 */
package de.ralmetra.app.feature.product

import de.ralmetra.app.android.models.shared.ServerMessage

sealed interface AddToCartResult {
    sealed interface Success : AddToCartResult {
        data object WithoutInformation : Success

        data class WithMessage(val serverMessage: ServerMessage) : Success

        data class WithValue(val amountAdded: Int) : Success

        companion object
    }

    data object Failure : AddToCartResult
}

/*
 * Models the outcome of adding to the cart: a failure, or a success with a snackbar message, a
 * bare amount, or no information. fromAmountAdded maps a cart AmountAdded onto one of the success
 * cases.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.ui.shared.view.SnackbarStyle

sealed interface AddToCartResultModel {
    val amountAdded: Int

    object Failure : AddToCartResultModel {
        override val amountAdded: Int = 0
    }

    sealed interface Success : AddToCartResultModel {
        data class WithMessage(
            val messageText: String,
            val messageStyle: SnackbarStyle,
            override val amountAdded: Int,
        ) : Success

        data class WithValue(override val amountAdded: Int) : Success

        object WithoutInformation : Success {
            override val amountAdded: Int = 0
        }

        companion object {
            fun fromAmountAdded(amountAdded: ModifyCart.AmountAdded): Success {
                val amount = amountAdded.value
                val message = amountAdded.message

                // A message takes priority over the amount: when both are present, WithMessage is
                // chosen, and a null amount becomes 0.
                return if (message != null) {
                    WithMessage(
                        messageText = message.text.toString(),
                        messageStyle = SnackbarStyle.fromPriority(message.priority),
                        amountAdded = amount ?: 0
                    )
                } else if (amount != null) {
                    // An amount with no message, for example value 2, gives WithValue(2).
                    WithValue(amount)
                } else {
                    // With neither a message nor an amount, amountAdded reports 0.
                    WithoutInformation
                }
            }
        }
    }
}

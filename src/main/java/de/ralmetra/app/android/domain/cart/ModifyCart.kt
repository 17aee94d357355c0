/*
 * Applies one cart change through the cart repository: creating, updating or deleting an entry
 * identified by EAN. It reports how much was added together with any server message.
 */
package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.cart.CartEntryModification
import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.business.repository.CartRepository

class ModifyCart @Inject constructor(private val cartRepository: CartRepository) :
    SimpleUseCase<ModifyCart.Input, ModifyCart.AmountAdded>() {

    sealed interface Input {
        data class CreateEntry(val ean: String, val amount: Int) : Input
        /**
         * Update and delete also carry an index, which is passed unchanged to the repository.
         */
        data class UpdateEntry(val ean: String, val amount: Int, val index: Int) : Input
        data class DeleteEntry(val ean: String, val index: Int) : Input

        companion object {
            /**
             * Takes amount before ean, the reverse of the CreateEntry constructor order.
             */
            fun createEntry(amount: Int, ean: String) = CreateEntry(ean, amount)
        }
    }

    /**
     * Both fields are null when the repository returns no modification.
     */
    data class AmountAdded(val value: Int?, val message: ServerMessage?)

    override suspend fun execute(input: Input): AmountAdded {
        /**
         * The inner when picks the repository call for each input type. The outer when has only an
         * else branch, so it just wraps the result, and a null modification gives
         * AmountAdded(null, null).
         */
        return when (val modification: CartEntryModification? = when (input) {
            is Input.CreateEntry -> cartRepository.createCartEntry(input.ean, input.amount)
            is Input.UpdateEntry -> cartRepository.updateCartEntry(input.ean, input.amount, input.index)
            is Input.DeleteEntry -> cartRepository.deleteCartEntry(input.ean, input.index)
        }) {
            else -> AmountAdded(modification?.quantityAdded, modification?.message)
        }
    }
}

/*
 * Removes a voucher from the cart by passing it straight to the cart repository; any exception
 * becomes Left(Unit) through the inherited SimpleUseCase invoke.
 */
package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.business.repository.CartRepository

/**
 * Removes the given voucher through the [CartRepository].
 */
class RemoveVoucher @Inject constructor(private val cartRepository: CartRepository) : SimpleUseCase<Cart.Voucher, Unit>() {

    override suspend fun execute(input: Cart.Voucher) {
        cartRepository.removeVoucher(input)
    }
}

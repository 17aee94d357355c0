/*
 * Loads the cart unless shopping maintenance is active. It returns either the cart or a typed
 * failure and never throws an exception to the caller.
 */
package de.ralmetra.app.android.domain.cart

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.domain.core.NoInputUseCase
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive
import de.ralmetra.app.android.models.cart.Cart
import de.ralmetra.app.business.repository.CartRepository
import timber.log.Timber

class GetCart @Inject constructor(
    private val cartRepository: CartRepository,
    private val isShoppingMaintenanceActive: IsShoppingMaintenanceActive,
) : NoInputUseCase<Cart, GetCart.Failure>() {

    /**
     * Failures callers can tell apart: maintenance is reported on its own, and every other
     * exception becomes Unknown.
     */
    sealed interface Failure {
        object Unknown : Failure
        data object ShoppingMaintenanceActive : Failure
    }

    override suspend fun execute(): Either<Failure, Cart> {
        return try {
            // Maintenance is checked first, so the repository is not called while it is active.
            if (isShoppingMaintenanceActive()) {
                Timber.i("Fetching cart cancelled due to active shopping maintenance.")
                Either.Left(Failure.ShoppingMaintenanceActive)
            } else {
                Either.Right(cartRepository.getCart())
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while fetching cart information.")
            Either.Left(Failure.Unknown)
        }
    }
}

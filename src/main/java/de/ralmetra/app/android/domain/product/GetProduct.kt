/*
 * Looks up a product by the input string, used as its EAN, and turns the lookup into one of five
 * outcomes. execute checks in a fixed order. An active shopping maintenance wins first, then a
 * missing internet connection, and only then is the repository queried. A Right result becomes
 * Success, and each Left error maps to its own outcome.
 */
package de.ralmetra.app.android.domain.product

import arrow.core.Either
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.repository.ProductRepository
import javax.inject.Inject

class GetProduct @Inject constructor(
    private val productRepository: ProductRepository,
    private val isShoppingMaintenanceActive: IsShoppingMaintenanceActive,
    private val world: World,
) : SimpleUseCase<String, GetProduct.Outcome>() {

    @Deprecated("")
    sealed interface Outcome {
        object ShoppingMaintenance : Outcome
        object NoConnection : Outcome
        object NotFound : Outcome
        object Failure : Outcome
        data class Success(val product: Product) : Outcome
    }

    /**
     * During maintenance or offline the repository is never called. The repository can still
     * report NO_CONNECTION itself, which ends in the same NoConnection as the local check.
     */
    override suspend fun execute(input: String): Outcome {
        val outcome: Outcome
        if (isShoppingMaintenanceActive.invoke()) {
            outcome = Outcome.ShoppingMaintenance
        } else {
            if (!world.connection.isInternetAvailable) {
                outcome = Outcome.NoConnection
            } else {
                // The repository loads the product, stores it and builds it from the stored rows.
                outcome = when (val result = productRepository.findByEan(input)) {
                    is Either.Right -> Outcome.Success(result.value)
                    is Either.Left -> when (result.value) {
                        ProductRepository.FindProductError.NO_CONNECTION -> Outcome.NoConnection
                        // Only a missing product maps to NotFound; every other error is Failure.
                        ProductRepository.FindProductError.NOT_FOUND -> Outcome.NotFound
                        // This when has no else branch and its value is assigned, so it must be
                        // exhaustive. A new FindProductError value will not compile until it is
                        // mapped here.
                        ProductRepository.FindProductError.UNKNOWN -> Outcome.Failure
                    }
                }
            }
        }

        return outcome
    }
}

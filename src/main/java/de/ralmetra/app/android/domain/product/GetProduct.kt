package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.product.ProductFactory
import de.ralmetra.app.android.business.product.ProductRepository
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.domain.core.getOrThrow
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.web.product.ProductWebService
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Precedence is maintenance, then connectivity, then the remote call, so a device that is offline
 * during maintenance still gets ShoppingMaintenance.
 */
class GetProduct(
    private val productWebService: ProductWebService,
    private val productRepository: ProductRepository,
    private val isShoppingMaintenanceActive: IsShoppingMaintenanceActive,
    private val world: World,
    private val profileManager: ProfileManager
) : SimpleUseCase<String, GetProduct.Outcome>() {

    @Deprecated("")
    sealed interface Outcome {
        object ShoppingMaintenance : Outcome
        object NoConnection : Outcome
        object NotFound : Outcome
        object Failure : Outcome
        data class Success(val product: Product) : Outcome
    }

    override suspend fun execute(input: String): Outcome {
        val outcome: Outcome
        // A failed maintenance check throws rather than becoming Failure. Anything but true,
        // including null, means no maintenance.
        if (isShoppingMaintenanceActive.invoke()) {
            outcome = Outcome.ShoppingMaintenance
        } else {
            if (!world.connection.isInternetAvailable) {
                outcome = Outcome.NoConnection
            } else {
                val serviceResponse = productWebService.getDetails(input)
                if (serviceResponse.isSuccessful) {
                    // A successful response with an empty body is reported as Failure, not
                    // NotFound.
                    outcome = serviceResponse.body()?.let {
                        // The product is stored first, and Success is built from the stored entity
                        // rather than the raw response body.
                        val entity = productRepository.saveProduct(it).await()
                        // Takes the first emission only; awaitFirst throws if the stream completes
                        // without emitting.
                        val optDesignatedStore = profileManager.observeDesignatedStore().awaitFirst()
                        val designatedStore = AccountManager.isStoreSelected(optDesignatedStore)
                        Outcome.Success(ProductFactory.create(entity, designatedStore))
                    } ?: Outcome.Failure
                } else {
                    // Only 404 maps to NotFound; every other unsuccessful code is Failure.
                    outcome = if (serviceResponse.code() == 404) Outcome.NotFound
                    else Outcome.Failure
                }
            }
        }

        return outcome
    }
}

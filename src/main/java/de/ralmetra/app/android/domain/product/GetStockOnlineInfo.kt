/*
 * Fetches online stock for a product from the product API and converts it through the factory,
 * returning a StockInfoError on the left when that cannot be done.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.StockInfoError
import de.ralmetra.app.android.models.product.StockOnlineInfo
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.web.product.api.ProductApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStockOnlineInfo @Inject constructor(
    private val productApi: ProductApi,
    private val world: World,
    private val stockOnlineInfoFactory: StockOnlineInfoFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(
        product: Product
    ): Either<StockInfoError, StockOnlineInfo> = when {
        // Checked before connectivity, so a FILIALE product gets ONLINE_NOT_AVAILABLE even when
        // offline.
        product.salesChannel == Product.SalesChannel.FILIALE -> StockInfoError.ONLINE_NOT_AVAILABLE.left()
        !world.connection.isInternetAvailable -> StockInfoError.NO_CONNECTION.left()
        else -> try {
            // The API call and the conversion both run on the injected dispatcher; any non-fatal
            // throwable from either becomes UNKNOWN, and fatal ones are rethrown.
            withContext(dispatcher) {
                stockOnlineInfoFactory.createStockOnlineInfo(
                    entity = productApi.getStock(product.ean)
                )
            }.right()
        } catch (t: Throwable) {
            t.nonFatalOrThrow()
            StockInfoError.UNKNOWN.left()
        }
    }
}

/*
 * Fetches a product's price info from the web API and returns failures as an Error value instead
 * of throwing. It checks connectivity first, then converts the API result on the IO dispatcher.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.left
import de.ralmetra.app.android.models.product.PriceInfo
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.web.product.api.ProductApi
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class GetPriceInfo @Inject constructor(
    private val productApi: ProductApi,
    private val world: World,
    private val priceInfoFactory: PriceInfoFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(product: Product): Either<Error, PriceInfo> {
        if (!world.connection.isInternetAvailable) {
            return Error.NO_CONNECTION.left()
        }

        // The !! turns a null factory result into an exception that Either.catch captures, so it
        // ends up as UNKNOWN.
        return Either.catch {
            withContext(dispatcher) {
                priceInfoFactory.createPriceInfoFromDto(
                    productApi.getPriceInfo(product.ean)
                )!!
            }
        }
            .mapLeft { throwable ->
                when ((throwable as? HttpException)?.code()) {
                    // Only HTTP 404 becomes NOT_FOUND; other HTTP codes and non-HTTP exceptions
                    // fall to UNKNOWN.
                    HttpURLConnection.HTTP_NOT_FOUND -> Error.NOT_FOUND
                    else -> Error.UNKNOWN
                }
            }
    }

    enum class Error {
        UNKNOWN,
        NO_CONNECTION,
        NOT_FOUND,
    }
}

/*
 * Looks up in-store stock for one or more product EANs at a given store through the promotion API
 * and turns the matching entries into StockInStore values. Both invoke overloads go through
 * internalInvoke, which checks connectivity first, switches to the injected dispatcher and turns
 * failures into Error values.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.flatMap
import arrow.core.left
import arrow.core.nonEmptyListOf
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import arrow.core.right
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.StockInStore
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.web.promotion.api.PromotionApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStockInStore @Inject constructor(
    private val world: World,
    private val promotionApi: PromotionApi,
    private val stockInStoreFactory: StockInStoreFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * Failure reasons returned on the left side of every result of this class.
     */
    enum class Error {
        UNKNOWN, NO_CONNECTION, NOT_FOUND
    }

    // Runs the lookup on the dispatcher; an empty result is NOT_FOUND, any unexpected failure UNKNOWN.
    private suspend fun <T> internalInvoke(
        function: suspend () -> List<T>
    ): Either<GetStockInStore.Error, List<T>> = try {
        either {
            withContext(dispatcher) {
                if (world.connection.isInternetAvailable) {
                    val result = function()
                    if (result.isEmpty()) raise(Error.NOT_FOUND)
                    result
                } else {
                    raise(Error.NO_CONNECTION)
                }
            }
        }
    } catch (throwable: Throwable) {
        // Fatal throwables are rethrown here; only non-fatal ones become UNKNOWN.
        throwable.nonFatalOrThrow()
        Error.UNKNOWN.left()
    }

    suspend operator fun invoke(
        eans: NonEmptyList<ProductEan>,
        storeId: String
    ): Either<Error, List<StockInStore<ProductEan>>> = internalInvoke {
        val response = try {
            promotionApi.getStoreInventoryInfos(
                storeId = storeId,
                eans = eans.map { it.value }
            )
        } catch (e: Exception) {
            // A failing API call yields an empty list, so internalInvoke reports it as NOT_FOUND
            // rather than UNKNOWN.
            return@internalInvoke emptyList()
        }

        // A null entries list is treated as empty, which also ends in NOT_FOUND.
        val stockInfosByEan = response.entries ?: emptyList()
        // Results keep the order of eans; an EAN with no matching entry is dropped, and among
        // duplicate entries find takes the first.
        eans.mapNotNull { ean ->
            val stockInfo = stockInfosByEan.find { it.ean == ean.value } ?: return@mapNotNull null
            when (stockInfo.availability) {
                // Availability 1 carries the reported stock as quantity, while 2 creates an entry
                // with a null quantity.
                1 -> stockInStoreFactory.createStockInStore(
                    productId = ProductEan(ean.value),
                    quantity = stockInfo.stock,
                )
                2 -> stockInStoreFactory.createStockInStore(
                    productId = ProductEan(ean.value),
                    quantity = null
                )
                else -> null // Other availability values yield no stock entry
            }
        }
    }

    /**
     * Single-EAN variant: wraps ean in a one-element list, then returns the entry whose productId
     * equals ean, or NOT_FOUND if there is none.
     */
    suspend operator fun invoke(ean: String, storeId: String): Either<Error, StockInStore<ProductEan>> =
        invoke(
            eans = nonEmptyListOf(ProductEan(ean)),
            storeId = storeId
        ).flatMap {
            it.find { stockInStore ->
                stockInStore.productId.value == ean
            }?.right() ?: Error.NOT_FOUND.left()
        }
}

/*
 * Finds stores near a coordinate, optionally with stock for one product. findStoresNear calls the
 * store API on the injected IO dispatcher and turns each entry into a Store, plus stock built by
 * StockInStoreFactory. It then sorts by listed stock; exceptions become Error.UNKNOWN, and success
 * becomes Either.Right.
 */
package de.ralmetra.app.android.domain.store

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.fold

import com.google.android.gms.maps.model.LatLng

import de.ralmetra.app.android.domain.product.StockInStoreFactory
import de.ralmetra.app.android.models.product.ProductDan
import de.ralmetra.app.android.models.product.StockInStore
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.models.store.StoreId
import de.ralmetra.app.web.store.api.StoreApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetStoresByLatLng @Inject constructor(
    private val storeApi: StoreApi,
    private val stockInStoreFactory: StockInStoreFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {

    enum class Error {

        UNKNOWN,
    }

    data class StoreAndStock(val store: Store, val stockInfo: StockInStore<ProductDan>?)

    data class Query(
        val latLng: LatLng? = null,
        val dan: ProductDan? = null,
    )

    /**
     * A null dan sends a null product value to getStores. An exception thrown by the API call or
     * the mapping is turned into Left(UNKNOWN) by the catch lambda.
     */
    suspend fun findStoresNear(
        dan: ProductDan?,
        latitude: Double,
        longitude: Double
    ): Either<Error, List<StoreAndStock>> = fold(
        {
            withContext(dispatcher) {

                val response = storeApi.getStores(latitude,
                    longitude,
                    dan?.value)
                response.map {
                    // Only the first product info per store counts; a missing or empty list yields
                    // null and so no stock.
                    val stockInStore = it.productInfos.orEmpty().getOrNull(0)

                    // Missing city, zip code and opening data become empty values, and
                    // pickupStation counts only when it is explicitly true.
                    val store = Store(
                        id = StoreId(it.storeId),
                        city = it.city.orEmpty(),
                        latitude = it.latitude,
                        longitude = it.longitude,
                        openingDays = it.openingDays.orEmpty().mapTo(ArrayList()) { day ->
                            Store.OpeningDay(
                                extra = day.extra,
                                openingTimes = day.openingTimes.orEmpty()
                                    .mapTo(ArrayList()) { time -> Store.OpeningTimes(time.from, time.to) },
                                days = day.days,
                            )
                        },
                        street = it.street,
                        zipCode = it.zipCode.orEmpty(),
                        isPickupStation = it.pickupStation == true
                    )

                    // Stock is only known when the product info reports availability
                    val stockInfo =
                        if (stockInStore != null && stockInStore.available != null) {
                            // The stock string keeps the part after '+', so "+12" gives 12 and "7"
                            // gives 7. Unparseable text gives 0, and available == false passes
                            // null.
                            stockInStoreFactory.createStockInStore(ProductDan(stockInStore.dan),
                                (if (stockInStore.available == true)
                                    stockInStore.stock?.substringAfter('+')?.toIntOrNull() ?: 0
                                else
                                    null))
                        } else null


                    // The largest listed stock comes first; entries without Listed stock have a
                    // null key, which sorts below any number, so they end up last.
                    return@map StoreAndStock(store, stockInfo)
                }.sortedByDescending {
                    (it.stockInfo as? StockInStore.Listed<*>)?.value
                }
            }
        },
        { Either.Left(Error.UNKNOWN) },
        { error: Error -> Either.Left(error) },
        { stores -> Either.Right(stores) },
    )
}

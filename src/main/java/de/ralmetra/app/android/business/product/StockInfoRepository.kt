package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.models.product.StoreAvailability
import de.ralmetra.app.android.web.product.StockInfoWebService
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrBlank
import javax.inject.Inject
import timber.log.Timber

/**
 * Provides access to the store inventory functionality.
 */
class StockInfoRepository @Inject constructor(
    private val webService: StockInfoWebService,
) {
    /**
     * Performs a network request to fetch the infos for a list of the given [eans].
     * If [eans] is empty, the infos of all entries with an ean in the response are returned.
     * Eans missing from the response are created via [StockInfoEntity.fromEan].
     *
     * @param eans a list of valid Eans, for which the infos should be returned.
     * @param storeId the Store-Id in which the list of product infos should be returned for
     *
     * @return the list of [StockInfoEntity] for the given [eans] in the given [storeId].
     * If available, [StockInfoEntity.stock] and [StockInfoEntity.availability]
     * will be filled with data.
     * If the list is empty, no product data could be fetch at all.
     *
     * @throws IllegalArgumentException if the response carries no store id.
     */
    fun fetchStockInfos(eans: List<String>, storeId: String): List<StockInfoEntity> {
        // execute() runs the request synchronously, so this call blocks the calling thread until
        // the response or an I/O error arrives.
        val response = webService.getStoreInventoryInfos(storeId, eans).execute()
        return when {
            response.isSuccessful -> {
                // A successful response without a body falls through to the empty list below.
                response.body()?.let { storeInventoryWeb ->
                    if (storeInventoryWeb.storeId.isNotNullOrBlank().not()) {
                        // This throws even when the response carries usable entries.
                        throw IllegalArgumentException("no store id")
                    }
                    // With no eans requested, all returned entries with a non-blank ean are kept;
                    // entries without an ean are dropped.
                    when (eans.isEmpty()) {
                        true -> {
                            storeInventoryWeb.entries.orEmpty()
                                .filter { it.ean.isNotNullOrBlank() }
                                .map { entry ->
                                    StockInfoEntity(
                                        ean = entry.ean!!,
                                        stock = entry.stock,
                                        availability = StoreAvailability.fromCode(entry.availability),
                                    )
                                }
                        }
                        false -> {
                            // Only blank strings are dropped, so duplicates yield duplicate
                            // results. Example: ["1", "", "2"] with only "1" in the response gives
                            // the data for "1" plus fromEan("2").
                            eans.filter { it.isNotBlank() }
                                .map { ean ->
                                    val stockInfoEntity = storeInventoryWeb.entries.orEmpty()
                                        .firstOrNull { it.ean == ean }
                                        ?.let { entry ->
                                            StockInfoEntity(
                                                ean = ean,
                                                stock = entry.stock,
                                                availability = StoreAvailability.fromCode(entry.availability)
                                            )
                                        }
                                        ?: StockInfoEntity.fromEan(ean)
                                    stockInfoEntity
                                }
                        }
                    }
                }
                    ?: emptyList<StockInfoEntity>()
                    .also {
                        Timber.w("Responsebody for fetching stock infos (eans=$eans, storeId=$storeId) is empty")
                    }
            }
            else -> {
                // A failed request yields an empty list rather than an exception, so callers
                // cannot tell it apart from a response with no entries.
                Timber.d("Fetching stock infos (ean=$eans, storeId=$storeId) failed, errorCode: ${response.code()}")
                emptyList()
            }
        }
    }
}

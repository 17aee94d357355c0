/*
 * Fetches stock information for several EANs in one store. Connectivity is checked first, and only
 * then is the store resolved. execute returns NoConnection before any profile or repository work.
 * Otherwise it takes the store id from the input store, or, when loadDefaultStore is set, from the
 * first emitted user profile. It reports NoStore if neither gives an id. Each repository entry is
 * converted into a StockInStoreInfo.
 */
package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.persistence.store.StoreEntity
import de.ralmetra.app.android.business.product.StockInfoRepository
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.ui.system.World
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetStockInStoreInfosByEan @Inject constructor(
    private val profileManager: ProfileManager,
    private val stockInfoRepository: StockInfoRepository,
    private val world: World,
) : SimpleUseCase<GetStockInStoreInfosByEan.Input, GetStockInStoreInfosByEan.Outcome>() {

    sealed interface Outcome {
        data class Success(val stockInfos: List<StockInStoreInfo>): Outcome
        object NoStore : Outcome
        object NoConnection : Outcome
    }

    override suspend fun execute(input: Input): Outcome {
        return when {
            !world.connection.isInternetAvailable -> Outcome.NoConnection
            else -> {
                // An explicit store takes priority; an absent designated store leads to NoStore.
                // The designated store is the one in the user's profile.
                val storeId = input.store?.storeId?.toString()
                    ?: if (input.loadDefaultStore) profileManager.observeUserProfile().firstOrError()
                        .await()
                        .takeIf { it.isPresent }
                        ?.get()?.store?.id?.value
                    else null
                // Example: with store null and loadDefaultStore false, the id is null without
                // reading the profile, so the outcome is NoStore.
                if (storeId == null) {
                    Outcome.NoStore
                } else {
                    // The list is used as returned. Unlike the single-EAN variant, no fallback
                    // entry is created for an EAN missing from the result.
                    val stockInfos = stockInfoRepository.fetchStockInfos(eans = input.eans, storeId)
                    // Each entity is converted through the companion's fromEntity.
                    Outcome.Success(stockInfos = stockInfos.map { StockInStoreInfo.fromEntity(it) })
                }
            }
        }
    }

    /**
     * loadDefaultStore is consulted only when store or its storeId is null, because the explicit
     * store id is tried first.
     */
    class Input(
        val eans: List<String>,
        val store: StoreEntity?,
        val loadDefaultStore: Boolean
    ) {
        companion object
    }
}

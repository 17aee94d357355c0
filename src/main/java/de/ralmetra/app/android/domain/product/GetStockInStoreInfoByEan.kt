package de.ralmetra.app.android.domain.product

import de.ralmetra.app.android.business.account.ProfileManager
import de.ralmetra.app.android.business.persistence.store.StoreEntity
import de.ralmetra.app.android.business.product.StockInfoEntity
import de.ralmetra.app.android.business.product.StockInfoRepository
import de.ralmetra.app.android.domain.core.SimpleUseCase
import de.ralmetra.app.android.ui.system.World
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetStockInStoreInfoByEan @Inject constructor(
    private val profileManager: ProfileManager,
    private val stockInfoRepository: StockInfoRepository,
    private val world: World,
) : SimpleUseCase<GetStockInStoreInfoByEan.Input, GetStockInStoreInfoByEan.Outcome>() {

    sealed interface Outcome {
        data class Success(val stockInfo: StockInStoreInfo) : Outcome
        object NoStore : Outcome
        object NoConnection : Outcome
    }

    override suspend fun execute(input: Input): Outcome {
        return when {
            // Connectivity is checked before any store lookup, so offline always wins over
            // NoStore.
            !world.connection.isInternetAvailable -> Outcome.NoConnection
            else -> {
                // An explicit store takes priority. The designated store is loaded only when
                // loadDefaultStore is set, and an empty Optional becomes null.
                // The designated store is the one in the user's profile.
                val storeId = input.store?.storeId?.toString()
                    ?: if (input.loadDefaultStore) profileManager.observeUserProfile().firstOrError()
                        .await()
                        .takeIf { it.isPresent }
                        ?.get()?.store?.id?.value
                    else null
                if (storeId == null) {
                    Outcome.NoStore
                } else {
                    // falls back to an empty stock info when the store has no entry for the EAN
                    val stockInfo =
                        stockInfoRepository.fetchStockInfos(eans = listOf(input.eans), storeId = storeId)
                            .firstOrNull() ?: StockInfoEntity.fromEan(input.eans)
                    Outcome.Success(
                        stockInfo = StockInStoreInfo.fromEntity(stockInfo)
                    )
                }
            }
        }
    }

    class Input(val eans: String, val store: StoreEntity?, val loadDefaultStore: Boolean) {
        /**
         * Empty companion so factory extensions can be declared on Input from elsewhere.
         */
        companion object
    }
}

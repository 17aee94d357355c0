package de.ralmetra.app.feature.search

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow

/**
 * Watches the product overviews of a list of EANs (implemented by business.usecase.WatchProducts).
 */
interface WatchProducts {

    fun byEanListV1(eanList: List<String>): Flow<Outcome>

    operator fun invoke(listOf: List<ProductEan>, retailMediaOptions: RetailMediaOptions?): Flow<Outcome>

    sealed interface Outcome {
        data object ShoppingMaintenance : Outcome

        /** totalCount is the search's total, which may exceed the products delivered. */
        data class Success(val totalCount: Int, val products: ImmutableList<ProductOverview>) : Outcome {
            companion object {
                val Empty = Success(0, persistentListOf())
            }
        }
    }
}

/*
 * Turns the user's profile and a stock lookup into stock UI models for the profile's store. Both
 * public overloads go through withStoreFromProfile. That gate either returns NoStore or Hidden at
 * once, or passes the store on to a stock query. Query errors go through errorToUiModel and
 * successes through the toUiModel extension, so every path ends in a StockInStoreUiModel rather
 * than an error.
 */
package de.ralmetra.app.android.ui.product

import javax.inject.Inject
import arrow.core.NonEmptyList
import de.ralmetra.app.android.domain.account.GetProfile
import de.ralmetra.app.android.domain.product.GetStockInStore
import de.ralmetra.app.android.models.account.isAccountTypeA
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.store.Store

/**
 * The list overload sends one stock query for all EANs. It returns a list with the same length and
 * order as the input. Each EAN takes the first result entry whose productId equals it, so a
 * repeated EAN reuses that entry. Example: a request for [A, B] where only A comes back as listed
 * gives [Listed(A), NoData(B)]. A query error maps every EAN through the same error.
 */
class GetStockInStoreMediator @Inject constructor(
    private val profile: GetProfile,
    private val stockInStore: GetStockInStore
) {

    /**
     * @param eans a **non-empty** iterable
     */
    suspend fun getFromCurrentStore(
        eans: NonEmptyList<ProductEan>
    ): NonEmptyList<StockInStoreUiModel<ProductEan>> =
        withStoreFromProfile(
            onFailure = {
                eans.map { StockInStoreUiModel.NoStore(it) }
            },
            onGuest = {
                eans.map { StockInStoreUiModel.Hidden(it) }
            }
        ) { store ->
            stockInStore(eans, store.id.value).fold(
                ifLeft = { error ->
                    eans.map { errorToUiModel(error, it, store) }
                },
                ifRight = { stockInStore ->
                    // Match each requested EAN with its stock entry; missing entries have no data
                    eans.map { ean ->
                        stockInStore.firstOrNull { it.productId == ean }?.toUiModel(store)
                            ?: StockInStoreUiModel.NoData(ean, store)
                    }
                }
            )
        }

    suspend fun getFromCurrentStore(
        product: Product
    ): StockInStoreUiModel<ProductEan> {
        // The ean is wrapped once, so the fallback models and the error mapping all carry the same
        // ProductEan.
        val ean = ProductEan(product.ean)
        return withStoreFromProfile(
            onFailure = {
                StockInStoreUiModel.NoStore(ean)
            },
            onGuest = {
                StockInStoreUiModel.Hidden(ean)
            }
        ) { store ->
            stockInStore(ean.value, store.id.value).fold(
                ifLeft = { error -> errorToUiModel(error, ean, store) },
                ifRight = { stockInStore -> stockInStore.toUiModel(store) }
            )
        }
    }

    /**
     * Shared gate for both overloads. A failed profile load or a profile without a store gives
     * onFailure (no store: NoStore). An account of type A gives onGuest (Hidden) without any stock
     * query. Otherwise action runs with the profile's store.
     */
    private suspend fun <T> withStoreFromProfile(
        onFailure: () -> T,
        onGuest: () -> T,
        action: suspend (Store) -> T
    ): T {
        return profile(Unit).fold(
            ifLeft = {
                onFailure()
            },
            ifRight = { profile ->
                if (profile.isAccountTypeA()) {
                    onGuest()
                } else {
                    // The type A check runs before the store check, so such a profile gets Hidden
                    // even when it has a store.
                    val store = profile.store
                    if (store == null) {
                        onFailure()
                    } else {
                        action(store)
                    }
                }
            }
        )
    }

    private fun errorToUiModel(
        error: GetStockInStore.Error,
        ean: ProductEan,
        store: Store,
    ): StockInStoreUiModel<ProductEan> {
        // The when covers every error value with no else branch, so adding an error value stops
        // this compiling until it is mapped. UNKNOWN is shown the same way as a lost connection.
        return when (error) {
            GetStockInStore.Error.UNKNOWN,
            GetStockInStore.Error.NO_CONNECTION -> {
                StockInStoreUiModel.Offline(ean, store)
            }

            GetStockInStore.Error.NOT_FOUND -> {
                StockInStoreUiModel.NoData(ean, store)
            }
        }
    }
}

/*
 * Builds the savings screen state as a flow turned into LiveData. It first reports loading, then
 * runs a sync and waits for it to finish. After that it loads the savings and emits either a
 * header-plus-coupons list or an error. Any exception on the way is logged and becomes an error
 * state.
 */
package de.ralmetra.app.android.ui.savings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.business.sync.SyncConfiguration
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.sync.getComponents
import de.ralmetra.app.android.business.sync.runSync
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.business.repository.SavingsRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class SavingsViewModel @Inject internal constructor(
    private val repository: SavingsRepositoryImpl,
) : ViewModel() {

    val viewState: LiveData<UiState<List<RedeemedCouponListItem>, Unit>> =
        flow<UiState<List<RedeemedCouponListItem>, Unit>> {
            // Loading is emitted before the sync, so the screen shows progress while the sync
            // runs.
            emit(UiState.Loading(false))
            // Synchronise before the savings are loaded
            runSync(
                getComponents(),
                configuration = SyncConfiguration.Builder().apply { consumeErrors = false }.build(),
                syncSource = SyncSource.SavingsInit,
            ).await()

            // This is reached only after the awaited sync finishes. If the await throws, the catch
            // below handles it and the savings are never loaded.
            repository.loadSavings()
                .fold<UiState<List<RedeemedCouponListItem>, Unit>>(
                    ifLeft = {
                        UiState.Error(null)
                    },
                    ifRight = { savings ->
                        UiState.Success(
                            mutableListOf<RedeemedCouponListItem>().apply {
                                // The header always comes first and holds the coupon count, so
                                // three redeemed coupons give a list of four items.
                                add(
                                    RedeemedCouponListItem.Header(
                                        totalSavings = savings.recentlyAmountSaved,
                                        redeemedSavings = savings.totalAmountSaved,
                                        couponCount = savings.redeemedCoupons.size,
                                    ),
                                )
                                addAll(savings.redeemedCoupons.map { RedeemedCouponListItem.Coupon(it) })
                            },
                        )
                    },
                )
                .also { emit(it) }
        }
            .catch {
                Timber.e(it, "Error while preparing view state for savings.")
                // This error carries no reason, like the Left branch of the fold, so the fragment
                // gets the same error state for a failed load and for a thrown exception.
                emit(UiState.Error(null))
            }
            .asLiveData(viewModelScope.coroutineContext)
}

/*
 * Turns the order id read from the SavedStateHandle and a retry counter into the parcel-details
 * screen state. Each counter value emits Loading, then asks the repository for the details and
 * emits Success or Error. The result passes through recoverWith with Error as its argument and
 * through delayUiStateErrors. It is then shared in viewModelScope with Loading as its first value,
 * and kept running 60 seconds after the last subscriber leaves.
 */
package de.ralmetra.app.android.ui.orderhistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.ralmetra.app.android.ui.util.recoverWith
import de.ralmetra.app.business.repository.OrderHistoryRepository
import de.ralmetra.toolbox.android.viewmodels.delayUiStateErrors

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class OrderHistoryParcelsViewModel @Inject constructor(
    internal val repository: OrderHistoryRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts at 0, so the first collection runs the load once. StateFlow skips equal values, so
     * only a changed number starts a reload.
     */
    private val retryTrigger = MutableStateFlow(0)

    // A new number reloads the parcel details.
    fun retry() {
        retryTrigger.value++
    }

    // Every new value of retryTrigger reloads the parcel details.
    internal val state: StateFlow<OrderHistoryParcelsUiState> =
        combineTransform<OrderHistoryParcelsFragmentArgs, Int, OrderHistoryParcelsUiState>(
            { OrderHistoryParcelsFragmentArgs.fromSavedStateHandle(savedStateHandle) }.asFlow(),
            retryTrigger,
        ) { args, _ ->
            emit(OrderHistoryParcelsUiState.Loading)
            try {
                val details = repository.getOrderParcelDetails(args.orderId)
                emit(OrderHistoryParcelsUiState.Success(details))
            } catch (e: Exception) {
                // Cancellation must propagate so a stopped collection ends instead of showing
                // Error.
                if (e is CancellationException) throw e
                emit(OrderHistoryParcelsUiState.Error)
            }
        }
            .recoverWith(OrderHistoryParcelsUiState.Error)
            .delayUiStateErrors()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(60000L),
                initialValue = OrderHistoryParcelsUiState.Loading,
            )
}

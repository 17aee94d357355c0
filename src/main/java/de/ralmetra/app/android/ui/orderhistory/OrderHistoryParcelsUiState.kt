/*
 * States of the parcel-details screen: loading, a single failure state, or success holding the
 * fetched details.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.OrderParcelDetails
import de.ralmetra.toolbox.android.viewmodels.UiStates

sealed interface OrderHistoryParcelsUiState {
    data object Loading : OrderHistoryParcelsUiState
    data object Error : OrderHistoryParcelsUiState, UiStates.Error
    data class Success(val orderParcelDetails: OrderParcelDetails) : OrderHistoryParcelsUiState
}

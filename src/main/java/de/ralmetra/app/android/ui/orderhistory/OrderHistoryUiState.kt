/*
 * Lists each state the order history list can be in. Every state carries an isLoading flag, so a
 * reload can show progress over whatever is already displayed. Only Success holds data: the
 * entries and the WhenBottomReached strategy.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.OrderListEntry
import de.ralmetra.designsystem.core.molecule.WhenBottomReached
import kotlinx.collections.immutable.ImmutableList

internal sealed interface OrderHistoryUiState {

    data class Initial(
        val isLoading: Boolean = true
    ) : OrderHistoryUiState

    data class Failure(
        val isLoading: Boolean
    ) : OrderHistoryUiState

    data class NotRegistered(
        val isLoading: Boolean
    ) : OrderHistoryUiState

    data class NoEntries(
        val isLoading: Boolean
    ) : OrderHistoryUiState

    data class Success(
        val entries: ImmutableList<OrderListEntry>,
        val loadingStrategy: WhenBottomReached,
        val isLoading: Boolean
    ) : OrderHistoryUiState
}

package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.OrderListResponse

internal sealed interface Event {
        data object Failure : Event

        /**
         * The outcome of loading one page of the order list; a failed outcome is distinct from Failure.
         */
        data class Loaded(
            val outcome: Result<OrderListResponse>
        ) : Event

        data object Loading : Event

        data object NotRegistered : Event
    }

package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.orderhistory.OrderDetails

    private interface Event {
        data object Failure : Event

        /**
         * A successful outcome may still hold null details, which is distinct from Failure.
         */
        data class Loaded(
            val outcome: Result<OrderDetails?>
        ) : Event

        data object Loading : Event

        data object NotRegistered : Event
    }

package de.ralmetra.app.android.models.orderhistory

import de.ralmetra.app.android.models.shared.ServerMessage

/**
 * Response to request of invoice for an order
 */
data class RequestInvoiceResponse(
    val status: Status,
    val message: ServerMessage,
) {
    /**
     * Every status arrives together with a non-null server message.
     */
    enum class Status {
        SENT,
        PAYMENT_PROVIDER_SENDS_INVOICE,
    }
}

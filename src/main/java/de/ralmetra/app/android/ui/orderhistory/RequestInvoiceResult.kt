/*
 * Result of an invoice request: a server message on success, or a failure carrying no details.
 */
package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.shared.ServerMessage

internal sealed interface RequestInvoiceResult {

    data class Success(
        val message: ServerMessage
    ) : RequestInvoiceResult

    data object Failure : RequestInvoiceResult
}

/*
 * Wraps the view model's incrementReloadTrigger as a no-argument function object.
 */
package de.ralmetra.app.android.ui.orderhistory

internal class IncrementReloadTrigger(
    receiver: OrderHistoryDetailsViewModel,
) : () -> Unit by receiver::incrementReloadTrigger

@file:JvmName("InvoiceMessageText")

package de.ralmetra.app.android.ui.orderhistory

import de.ralmetra.app.android.models.shared.ServerMessage

/**
 * The message's text as a String for Java callers (InvoiceLabelFunction): ServerMessage.text is a value class
 * (HumanReadableMessage), whose getter Java cannot name.
 */
fun text(message: ServerMessage): String = message.text.toString()

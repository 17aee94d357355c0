/*
 * Builds a ServerMessage from either of two message DTOs, mapping each style onto a priority. INFO
 * and the unknown style fall back to INFO priority, and for the cart DTO a missing style does too.
 * Only the cart variant can give null.
 */
package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.models.shared.ServerMessage
import de.ralmetra.app.web.cart.model.MessageDto
import de.ralmetra.app.web.orderhistoryapi.MessageDto as OrderHistoryMessageDto

/**
 * Gives null when the text is null, empty or only whitespace, so the caller gets no message rather
 * than a blank one.
 */
internal fun MessageDto.toServerMessage() = text?.takeIf { it.isNotBlank() }?.let { text ->
    ServerMessage(
        when (style) {
            MessageDto.Style.SUCCESS -> ServerMessage.Priority.SUCCESS
            MessageDto.Style.ERROR -> ServerMessage.Priority.ERROR
            MessageDto.Style.INFOHIGHEMPHASIS -> ServerMessage.Priority.INFO_HIGH_EMPHASIS
            MessageDto.Style.INFO,
            MessageDto.Style.UNKNOWN_DEFAULT_OPEN_API,
            null -> ServerMessage.Priority.INFO
        },
        HumanReadableMessage(text)
    )
}

/**
 * The order history's message always carries text, so this one never gives null.
 */
internal fun OrderHistoryMessageDto.toServerMessage() = ServerMessage(
    when (style) {
        OrderHistoryMessageDto.Style.SUCCESS -> ServerMessage.Priority.SUCCESS
        OrderHistoryMessageDto.Style.ERROR -> ServerMessage.Priority.ERROR
        OrderHistoryMessageDto.Style.INFOHIGHEMPHASIS -> ServerMessage.Priority.INFO_HIGH_EMPHASIS
        OrderHistoryMessageDto.Style.INFO,
        OrderHistoryMessageDto.Style.UNKNOWN_DEFAULT_OPEN_API -> ServerMessage.Priority.INFO
    },
    HumanReadableMessage(text)
)

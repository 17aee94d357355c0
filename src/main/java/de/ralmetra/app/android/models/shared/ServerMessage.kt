/*
 * Pairs a non-empty message text with one of four priority levels.
 */
package de.ralmetra.app.android.models.shared

data class ServerMessage(
    val priority: Priority,
    val text: HumanReadableMessage,
) {
    override fun toString() = "ServerMessage(priority=$priority, text=$text)"

    enum class Priority {
        INFO, INFO_HIGH_EMPHASIS, SUCCESS, ERROR
    }
}

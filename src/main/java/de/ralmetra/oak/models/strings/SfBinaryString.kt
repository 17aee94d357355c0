package de.ralmetra.oak.models.strings

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * A String containing a Structured Field Binary Item: Base64 text enclosed in colons.
 * The enclosed text is validated with the [kotlin.io.encoding.Base64] decoder.
 */
@Serializable
@JvmInline
value class SfBinaryString(
    private val value: String,
) {
    init {
        // A lone ":" both starts and ends with a colon, so the length check rejects it; "::"
        // passes with empty content.
        require(value.length >= 2 && value.startsWith(':') && value.endsWith(':')) { "Invalid SfBinaryString \"$value\"." }
        @OptIn(ExperimentalEncodingApi::class)
        try {
            // Checks only the text between the colons, e.g. ":AQI=:" checks "AQI="; the decoded
            // bytes are dropped.
            Base64.decode(value.substring(1, value.lastIndex))
        } catch (e: IllegalArgumentException) {
            // Rethrown with the whole value in the message, keeping the decoder error as cause.
            throw IllegalArgumentException("Invalid Base64 encoding in SfBinaryString \"$value\".", e)
        }
    }

    override fun toString(): String = value
}

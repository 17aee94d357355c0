/*
 * An IllegalArgumentException subtype whose factory formats the received value into the message.
 */
package de.ralmetra.toolbox.exceptions

class UnknownApiEnumException(errorMessage: String) : IllegalArgumentException(errorMessage) {

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * For example, "X" gives "Received unknown X.".
         */
        fun fromUnknownValue(receivedValue: String) =
            UnknownApiEnumException("Received unknown $receivedValue.")
    }
}

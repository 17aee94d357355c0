/*
 * Serializable record of an optional type and a BigDecimal amount, both null when absent; the
 * amount needs a contextual serializer.
 */
package de.ralmetra.app.web.product.model

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersandOptionDto(
    val type: Type? = null,
    @Contextual val kosten: BigDecimal? = null,
) {
    enum class Type(val value: String) {
        FREMDVERSAND("FREMDVERSAND"),
        /**
         * The explicit name keeps the wire string equal to value, as FREMDVERSAND already is.
         */
        @SerialName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}

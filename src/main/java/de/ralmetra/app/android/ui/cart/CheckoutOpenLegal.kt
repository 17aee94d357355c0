/*
 * Data class for a legal-page event whose optional value picks one of three enum constants, and is
 * null when the payload omits it.
 */
package de.ralmetra.app.android.ui.cart

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CheckoutOpenLegal(
    val value: Value? = null
) : RalmetraJsEvent {

    @Serializable
    @Keep
    enum class Value {
        AGB,
        IMPRINT,
        DATAPRIVACY
    }

    companion object {
        /**
         * EVENT_TYPE is a companion constant, so it is not part of the serialized data.
         */
        const val EVENT_TYPE = "CheckoutOpenLegal"
    }
}

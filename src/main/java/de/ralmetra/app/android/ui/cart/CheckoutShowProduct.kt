package de.ralmetra.app.android.ui.cart

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CheckoutShowProduct(
    @SerialName("value")
    val ean: String,
) : RalmetraJsEvent {

    companion object {
        /**
         * RalmetraJsBridge compares the decoded eventType with this value to pick this class.
         */
        const val EVENT_TYPE =
            "CheckoutShowProduct"
    }
}

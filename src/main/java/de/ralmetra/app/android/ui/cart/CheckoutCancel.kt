package de.ralmetra.app.android.ui.cart

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This event is sent by the Web Checkout JavaScript code
 * when the user cancels the checkout.
 */
@Keep
@Serializable
internal data class CheckoutCancel(
    @SerialName("value")
    val humanErrorMessage: String? = null,
    @SerialName("code")
    val errorCode: String? = null,
) : RalmetraJsEvent {
    /**
     * Both fields default to null, so a cancel event may carry neither a message nor a code.
     */
    companion object {
        const val EVENT_TYPE = "CheckoutCancel"
    }
}

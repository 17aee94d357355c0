/*
 * Wraps one Uri, read from and written to the JSON key "value" but exposed in Kotlin as url.
 */
package de.ralmetra.app.android.ui.cart

import android.net.Uri
import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CheckoutOpenURLExternal(
    @SerialName("value") @Contextual val url: Uri
) : RalmetraJsEvent {
    companion object {
        const val EVENT_TYPE = "CheckoutOpenURLExternal"
    }
}

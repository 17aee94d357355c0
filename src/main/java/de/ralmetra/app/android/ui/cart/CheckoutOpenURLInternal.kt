/*
 * Carries one Uri under the JSON key "value", with the same shape as CheckoutOpenURLExternal but
 * its own EVENT_TYPE constant.
 */
package de.ralmetra.app.android.ui.cart

import android.net.Uri
import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CheckoutOpenURLInternal(
    @SerialName("value") @Contextual val url: Uri
) : RalmetraJsEvent {
    companion object {
        const val EVENT_TYPE = "CheckoutOpenURLInternal"
    }
}

/*
 * Gson model for one payment method in a server response. Fields tagged with SerializedName are
 * filled from matching JSON keys. Because the class has a no-argument constructor, keys that are
 * absent keep their declared defaults: empty strings for id, title and typeName, and false for the
 * flags.
 */
package com.lorrilix.core.networking.payment.methods.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.PaymentMethodValidity
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.methods.CardDisplayInfo
import com.lorrilix.core.networking.payment.methods.PaymentMethodDetails
import com.lorrilix.core.networking.payment.response.PaymentActionResponse
import java.io.Serializable

class PaymentMethodResponse : Serializable {

    @SerializedName("id")
    var id : String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("primary")
    var primary: Boolean = false

    @SerializedName("addable")
    var addable: Boolean = false

    @SerializedName("typeName")
    var typeName: String = ""

    @SerializedName("cardDisplayInfo")
    var cardDisplayInfo: CardDisplayInfo? = null

    @SerializedName("imageHash")
    var imageHash: String? = null

    @SerializedName("recurring")
    var recurring: Boolean = false

    /**
     * Kotlin Transient makes the backing field transient, so both Gson's default exclusion and
     * Java serialization skip it. It keeps UNKNOWN unless it is assigned after parsing.
     */
    @Transient
    var paymentType : PaymentType = PaymentType.UNKNOWN

    @Transient
    var details : PaymentMethodDetails? = null

    @Transient
    var paymentMethodValidity : PaymentMethodValidity = PaymentMethodValidity.VALID

    @Transient
    var paymentActionResponse : PaymentActionResponse? = null
}

package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.core.networking.payment.PaymentStatus
import java.util.Date

/**
 * Each property reads the JSON key named in its SerializedName. Gson may build this object without
 * calling the constructor, so the Kotlin defaults may not fill missing keys.
 */
data class OrderResponse (
    @SerializedName("orderPositions")
    val orderPositions: List<OrderPositionResponse>,
    @SerializedName("promotions")
    val promotions: List<PromotionResponse>? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: PaymentStatus? = null,
    @SerializedName("paymentConsumerMessage")
    val paymentConsumerMessage: String? = null,
    @SerializedName("paymentErrorMessage")
    val paymentErrorMessage: String? = null,
    @SerializedName("paymentErrorCode")
    val paymentErrorCode: String? = null,
    @SerializedName("orderTotal")
    val orderTotal: Double,
    @SerializedName("orderNr")
    val orderNr: String,
    @SerializedName("paymentType")
    val paymentType: String,
    @SerializedName("paymentTypeName")
    val paymentTypeName: String? = null,
    @SerializedName("orderDate")
    val orderDate: Date,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("street")
    val street: String,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("earnedLoyaltyPoints")
    private val _earnedLoyaltyPoints: Int?,
    @SerializedName("burnedLoyaltyPoints")
    private val _burnedLoyaltyPoints: Int?,
    @SerializedName("hasInvoice")
    val hasInvoice: Boolean
) {

    /**
     * A missing or null "burnedLoyaltyPoints" value reads as 0, so callers never handle null.
     */
    val burnedLoyaltyPoints: Int
        get() = _burnedLoyaltyPoints ?: 0

    /**
     * Same rule for earned points: absent or null gives 0.
     */
    val earnedLoyaltyPoints: Int
        get() = _earnedLoyaltyPoints ?: 0
}

/*
 * Gson request body that starts a payment for a site's order positions and promotions, also
 * listing the payment types the client handles natively.
 */
package com.lorrilix.core.networking.payment.request

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.request.PositionRequest
import com.lorrilix.core.networking.base.request.PromotionRequest

/**
 * Only validationNonce may be null; the three lists must be passed, though they may be empty, and
 * no field is readable from Kotlin.
 */
data class InitPaymentRequest(
    @SerializedName("promotions")
    private val promotions: List<PromotionRequest>,

    @SerializedName("siteId")
    private val siteId: String,

    @SerializedName("orderPositions")
    private val orderPositions: List<PositionRequest>,

    @SerializedName("validationNonce")
    private val validationNonce: String?,

    @SerializedName("nativelySupportedPaymentTypes")
    private val nativelySupportedPaymentTypes: List<String>
)

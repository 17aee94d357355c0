/*
 * Holds a cart's positions and promotions, plus an optional validation nonce and site id, to be
 * sent as a JSON request body.
 */
package com.lorrilix.core.networking.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.request.PositionRequest
import com.lorrilix.core.networking.base.request.PromotionRequest

/**
 * The properties are private, so other code can build and serialize this object but cannot read
 * its fields back.
 */
data class CartEvaluationRequest(
    @Expose @SerializedName("positions") private val positions: List<PositionRequest>,
    @Expose @SerializedName("promotions") private val promotions: List<PromotionRequest>,
    @Expose @SerializedName("validationNonce") private val validationNonce: String?,
    @Expose @SerializedName("siteId") private val siteId: String?
)

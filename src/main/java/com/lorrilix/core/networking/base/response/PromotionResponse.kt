/*
 * Promotion read from JSON with an optional description and id and a value defaulting to 0.0; it
 * implements Serializable, so instances work with Java serialization.
 */
package com.lorrilix.core.networking.base.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionResponse(
	@SerializedName("description") val description: String? = null,
	@SerializedName("value") val value: Double = 0.toDouble(),
	@SerializedName("promotionId") val promotionId: String? = null
) : Serializable

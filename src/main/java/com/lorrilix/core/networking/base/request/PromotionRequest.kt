/*
 * Request body that carries a single promotion id under the promotionId key.
 */
package com.lorrilix.core.networking.base.request

import com.google.gson.annotations.SerializedName

data class PromotionRequest(
	@SerializedName("promotionId") private val promotionId: String
)

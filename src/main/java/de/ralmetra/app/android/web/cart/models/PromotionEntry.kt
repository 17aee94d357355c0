/*
 * Gson-mapped promotion record whose priceAdjustment reuses Price, so the adjustment arrives as a
 * BigDecimal with optional currency and formatted text.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName

data class PromotionEntry (
    @SerializedName("orderEntrySortIndex" ) val orderEntrySortIndex: Int? = null,
    @SerializedName("description"         ) val description: String? = null,
    @SerializedName("priceAdjustment"     ) val priceAdjustment: Price? = null,
    @SerializedName("quantity"            ) val quantity: Int? = null,
    @SerializedName("name"                ) val name: String? = null
)

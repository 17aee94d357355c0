/*
 * Gson-mapped single line of a supplemental cost, giving its cost type, display title and amount.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.SupplementalCostType

data class SupplementalBreakdown(
    @SerializedName("type")
    val type: SupplementalCostType,

    @SerializedName("title")
    val title: String,

    @SerializedName("value")
    val value: Double
)

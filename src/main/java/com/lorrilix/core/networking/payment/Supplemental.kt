/*
 * Gson-mapped supplemental cost: a total amount together with its list of typed breakdown entries.
 */
package com.lorrilix.core.networking.payment

import com.google.gson.annotations.SerializedName

data class Supplemental(
    @SerializedName("total")
    val total: Double,

    @SerializedName("breakdown")
    val breakdown: List<SupplementalBreakdown>
)

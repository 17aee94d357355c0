/*
 * Gson model of the lottery setup whose getters normalise the input: an empty image URL reads as
 * null, and missing tiers read as an empty list.
 */
package de.ralmetra.app.android.webservices.model

import com.google.gson.annotations.SerializedName

class DorriLia(@SerializedName("receiptSumThreshold") val threshold: Int = 0,
                @field:SerializedName("imageUrl") private val _imageUrl: String?,
                @field:SerializedName("tiers") private val _tiers: List<DorriLiaTier>?) {
    val imageUrl: String?
        get() = _imageUrl.takeUnless(String?::isNullOrEmpty)

    val tiers: List<DorriLiaTier>
        get() = _tiers ?: emptyList()
}

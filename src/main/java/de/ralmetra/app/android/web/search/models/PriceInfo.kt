/*
 * Gson model for a price with a required sale price, a strike-price flag and a currency, plus
 * optional strike-price, base-price and promotion fields.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

/**
 * Each of the five trailing fields is nullable on its own, so one being present says nothing about
 * the others; check each before use.
 */
data class PriceInfo(
    @SerializedName("verkaufspreis")
    val verkaufspreis: Double,
    @SerializedName("isStreichpreisUvp")
    val isStreichpreisUvp: Boolean,
    @SerializedName("waehrung")
    val waehrung: String,
    @SerializedName("streichpreis")
    val streichpreis: Double? = null,
    @SerializedName("grundpreis")
    val grundpreis: Double? = null,
    @SerializedName("grundpreisBasisGroesse")
    val grundpreisBasisGroesse: Int? = null,
    @SerializedName("grundpreisEinheit")
    val grundpreisEinheit: String? = null,
    @SerializedName("promotionLabel")
    val promotionLabel: String? = null
)

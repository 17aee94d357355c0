/*
 * Holds price data that Gson reads from the JSON keys named in each @SerializedName; all eight
 * fields are nullable and stay null when their key is absent.
 */
package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The selling price is a BigDecimal, while the strike and base prices are Double, so they differ
 * in precision and arithmetic.
 */
data class Preis(

    @SerializedName("verkaufspreis")
    val verkaufspreis: BigDecimal? = null,

    @SerializedName("streichpreis")
    val streichpreis: Double? = null,

    @SerializedName("grundpreis")
    val grundpreis: Double? = null,

    @SerializedName("waehrung")
    val waehrung: String? = null,

    @SerializedName("grundpreisBasisGroesse")
    val grundpreisBasisGroesse: Int? = null,

    @SerializedName("grundpreisEinheit")
    val grundpreisEinheit: String? = null,

    @SerializedName("promotionLabel")
    val promotionLabel: String? = null,

    @SerializedName("isStreichpreisUvp")
    val isStreichpreisUvp: Boolean? = null

) {

    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "Preis(verkaufspreis=$verkaufspreis, streichpreis=$streichpreis, grundpreis=$grundpreis, waehrung=$waehrung, grundpreisBasisGroesse=$grundpreisBasisGroesse, grundpreisEinheit=$grundpreisEinheit, promotionLabel=$promotionLabel, isStreichpreisUvp=$isStreichpreisUvp)"
    }
}

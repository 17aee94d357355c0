/*
 * Holds basic product data for the cart as read from JSON by Gson, with each property bound to its
 * JSON key through @SerializedName.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor; a key missing from the JSON leaves its property null, and callers must check each
 * value before they use it.
 */
data class BasicProductInfo(
    @SerializedName("ean") val ean: String? = null,
    @SerializedName("dan") val dan: String? = null,
    @SerializedName("verpackungseinheit") val verpackungseinheit: String? = null,
    @SerializedName("formattedBrandName") val formattedBrandName: String? = null,
    @SerializedName("productDeliveryMode") val productDeliveryMode: ProductDeliveryMode? = null,
    @SerializedName("marke") val marke: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("orderIncrement") val orderIncrement: Int? = null,
    @SerializedName("mindestBestellmenge") val mindestBestellmenge: Int? = null,
    @SerializedName("maximaleBestellmenge") val maximaleBestellmenge: Int? = null,
    @SerializedName("filialversandfaehig") val filialversandfaehig: Boolean? = null,
    @SerializedName("stock") val stock: Stock? = null,
    @SerializedName("fruehesterLiefertermin") val fruehesterLiefertermin: Date? = null,
    @SerializedName("spaetesterLiefertermin") val spaetesterLiefertermin: Date? = null,
    @SerializedName("alkoholgehalt") val alkoholgehalt: String? = null,
    @SerializedName("legalNotes") val legalNotes: List<LegalNote>? = null
)

package de.ralmetra.app.android.web.product.models

import com.google.gson.annotations.SerializedName

/**
 * Absent stock or availability stays 0, so zero cannot be told apart from missing.
 */
@Deprecated("Deprecated")
data class StoreInventoryWeb(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("productInfos") val entries: List<Entry>? = null
) {

    data class Entry(
        @SerializedName("ean") val ean: String? = null,
        @SerializedName("stock") val stock: Int = 0,
        @SerializedName("availability") val availability: Int = 0
    )
}

/*
 * Holds an inventory response whose list is read from the JSON key productInfos; either field may
 * be null.
 */
package de.ralmetra.app.android.web.promotion.models

import com.google.gson.annotations.SerializedName

data class InventoryRemoteModel (
    val storeId: String? = null,
    @SerializedName("productInfos")
    val inventory: List<RemoteInventory>? = null,
)

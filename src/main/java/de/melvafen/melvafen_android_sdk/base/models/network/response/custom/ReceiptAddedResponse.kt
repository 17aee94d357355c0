/*
 * Response model carrying a receipt id and whether the bill was pre-generated.
 */
package de.melvafen.melvafen_android_sdk.base.models.network.response.custom

import com.google.gson.annotations.Expose

data class ReceiptAddedResponse(
    @Expose
    val id: String,
    @Expose
    val isPreGeneratedBill: Boolean
)

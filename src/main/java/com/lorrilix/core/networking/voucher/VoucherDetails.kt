/*
 * Holds a voucher's descriptive text, points cost and images as read by Gson from the annotated
 * JSON keys. Every field is nullable, so callers must handle any part being absent.
 */
package com.lorrilix.core.networking.voucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because this is Serializable, the nested VoucherImage must be Serializable as well.
 */
data class VoucherDetails(@SerializedName("conditions") val conditions: String?,
                          @SerializedName("detailsTitle") val detailsTitle: String?,
                          @SerializedName("detailsDescription") val detailsDescription: String?,
                          @SerializedName("fineprintTitle") val fineprintTitle: String?,
                          @SerializedName("fineprintDescription") val fineprintDescription: String?,
                          @SerializedName("requiredLoyaltyPoints") val requiredLoyaltyPoints: Int?,
                          @SerializedName("voucherImage") val voucherImage: VoucherImage?) : Serializable

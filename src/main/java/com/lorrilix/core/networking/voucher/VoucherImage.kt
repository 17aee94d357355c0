/*
 * Carries three optional image URLs for a voucher. It is Serializable so that it can travel inside
 * a serialized VoucherDetails.
 */
package com.lorrilix.core.networking.voucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoucherImage (@SerializedName("iconImageUrl") val iconImageUrl: String?,
                         @SerializedName("thumbnailImageUrl") val thumbnailImageUrl: String?,
                         @SerializedName("detailImageUrl")val detailImageUrl: String?): Serializable

/*
 * Represents one voucher as returned by the list and scan calls of VoucherRestService. Only
 * promotionId and name are declared non-null.
 */
package com.lorrilix.core.networking.voucher

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.image.ImageResponse
import com.lorrilix.util.network.response.BaseResponse
import java.util.Date

/**
 * details defaults to null, so code that builds one directly can leave it out. The Gson instance
 * in use decides how the two validity dates are parsed into Date.
 */
data class VoucherResponse(@SerializedName("promotionId") val promotionId: String,
                           @SerializedName("name") val name: String,
                           @SerializedName("subtitle") val subtitle: String?,
                           @SerializedName("thumbnailImage") val thumbnail: ImageResponse?,
                           @SerializedName("promotionValidityFrom") val promotionValidityFrom: Date?,
                           @SerializedName("promotionValidityTo") val promotionValidityTo: Date?,
                           @SerializedName("details") val details: VoucherDetails? = null) : BaseResponse()

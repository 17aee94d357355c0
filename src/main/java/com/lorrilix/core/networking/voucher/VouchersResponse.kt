/*
 * Wraps the list endpoint's reply. numEntries is 0 when the JSON omits it.
 */
package com.lorrilix.core.networking.voucher

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class VouchersResponse(@SerializedName("vouchers") val vouchers: List<VoucherResponse>?,
                            @SerializedName("numEntries") val numEntries: Int = 0) : BaseResponse()

/*
 * Gson response listing orders together with an entry count, built on BaseResponse.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

/**
 * numOfEntries defaults to 0; orders has no default.
 */
data class OrderListResponse(
    @SerializedName("numOfEntries")
    val numOfEntries: Int = 0,

    @SerializedName("orders")
    val orders: List<OrderResponse>
) : BaseResponse()

/*
 * Wraps a scan result as the list under "products", with each entry parsed as a
 * ProductRestResponse.
 */
package com.lorrilix.core.networking.product

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

class ScanRestResponse(
    @SerializedName("products") val products: List<ProductRestResponse>
) : BaseResponse()

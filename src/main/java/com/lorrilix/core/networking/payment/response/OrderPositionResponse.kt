/*
 * Holds one order line item from a payment response, filled from JSON by Gson through each
 * SerializedName key, with the nested product image read as an ImageResponse.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.image.ImageResponse
import com.lorrilix.util.network.response.BaseResponse

/**
 * The JSON key "offer" maps to isOffer, and pricePerUnit is a String while the other prices are
 * Double. As a data class, equality and copy cover all fifteen constructor properties.
 */
data class OrderPositionResponse(
    @SerializedName("basePrice")
    val basePrice: Double = 0.0,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("price")
    val price: Double,

    @SerializedName("totalPrice")
    val totalPrice: Double,

    @SerializedName("positionText")
    val positionText: String? = null,

    @SerializedName("taxPercentage")
    val taxPercentage: Int,

    @SerializedName("sort")
    val sort: Int,

    @SerializedName("pricePerUnit")
    val pricePerUnit: String? = null,

    @SerializedName("productName")
    val productName: String,

    @SerializedName("offer")
    val isOffer: Boolean,

    @SerializedName("imageHash")
    val imageHash: String? = null,

    @SerializedName("mainImage")
    val mainImage: ImageResponse? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("productNumber")
    val productNumber: String,

    @SerializedName("unityDescription")
    val unityDescription: String? = null
) : BaseResponse()

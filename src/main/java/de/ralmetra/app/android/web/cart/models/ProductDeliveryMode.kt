/*
 * Gson-mapped delivery option that combines text fields with two cost fields of different types.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * deliveryCost nests an OccPriceData object while fee is a bare BigDecimal, so the two amounts are
 * read through different shapes.
 */
data class ProductDeliveryMode(
    @SerializedName("carrierName"  ) val carrierName: String? = null,
    @SerializedName("code"         ) val code: String? = null,
    @SerializedName("deliveryCost" ) val deliveryCost: OccPriceData? = null,
    @SerializedName("description"  ) val description: String? = null,
    @SerializedName("fee"          ) val fee: BigDecimal? = null,
    @SerializedName("name"         ) val name: String? = null
)

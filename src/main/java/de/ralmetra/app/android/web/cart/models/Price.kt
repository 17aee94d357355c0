/*
 * Holds a Gson-mapped amount whose value is a BigDecimal, so decimal digits parse without
 * floating-point rounding, beside two optional strings.
 */
package de.ralmetra.app.android.web.cart.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Price (
    @SerializedName("currencyIso"    ) val currencyIso: String? = null,
    @SerializedName("value"          ) val value: BigDecimal? = null,
    @SerializedName("formattedValue" ) val formattedValue: String? = null
)

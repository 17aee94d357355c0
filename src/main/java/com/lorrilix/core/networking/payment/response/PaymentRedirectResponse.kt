/*
 * Holds a redirect URL and status callback URLs read from JSON, both nullable so either may be
 * absent.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.CallbackURLs
import com.lorrilix.util.network.response.BaseResponse
import java.io.Serializable

/**
 * It is open for subclassing, and the key statusUrls maps to the singular statusUrl.
 */
open class PaymentRedirectResponse(
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName("statusUrls")
    val statusUrl: CallbackURLs? = null
) : BaseResponse(), Serializable

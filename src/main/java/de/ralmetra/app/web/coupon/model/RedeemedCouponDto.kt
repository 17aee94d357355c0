/*
 * Serializable record of one redeemed coupon; its title and brand fields are optional and default
 * to null.
 */
package de.ralmetra.app.web.coupon.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Date has no built-in serializer, so the serializers module must register a contextual one for
 * redemptionDate.
 */
@Serializable
data class RedeemedCouponDto(
    val id: String,
    val title: String? = null,
    val brandLogoUrl: String? = null,
    val brandName: String? = null,
    @Contextual
    val redemptionDate: Date,
    val amountSaved: Float,
)

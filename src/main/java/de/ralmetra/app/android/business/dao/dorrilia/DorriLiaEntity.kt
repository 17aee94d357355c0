/*
 * Holds a lottery setup: an overall threshold and image, plus tiers that each carry their own
 * threshold, texts, type and coupons. The nested deserializer writes the Gson tree back to text
 * and decodes it with defaultJson before mapping, so the payload must fit DorriLiaDto's serializer
 * or decoding throws.
 */
package de.ralmetra.app.android.business.dao.dorrilia

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.ralmetra.android.toolbox.serialization.defaultJson
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.factory.DorriLiaFactory
import de.ralmetra.app.web.lottery.model.DorriLiaDto
import java.lang.reflect.Type

data class DorriLiaEntity(
    val threshold: Int,
    val imageUrl: String?,
    val tiers: List<Tier>
) {
    data class Tier(
        val title: String?,
        val type: TierType,
        val imageUrl: String?,
        val iconUrl: String?,
        val threshold: Int,
        val buttonText: String?,
        val description: String?,
        val descriptionLong: String?,
        val coupons: List<Coupon>
    ) {
        /**
         * Only the first coupon of a tier is exposed here, and an empty list gives null.
         */
        val coupon: Coupon?
            get() = coupons.firstOrNull()
    }

    /**
     * Gson's reading of the lottery payload for the older screens' Retrofit services: the JSON that
     * DorriLiaDto describes, mapped as DorriLiaFactory maps it (tier coupons through couponFactory).
     */
    class Deserializer(private val couponFactory: CouponFactory) : JsonDeserializer<DorriLiaEntity> {
        /**
         * A new factory is built on each call from the injected couponFactory.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): DorriLiaEntity =
            DorriLiaFactory(couponFactory).toEntity(defaultJson.decodeFromString(DorriLiaDto.serializer(), json.toString()))
    }
}

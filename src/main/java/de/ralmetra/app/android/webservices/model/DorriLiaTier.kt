/*
 * Tier model read by Gson and parcelled through DorriLiaTier$$Parcelable, which reads its private
 * fields by the names used here. The raw URLs stay private and are exposed with empty strings
 * turned into null. Type maps the numeric typeId to an enum.
 */
package de.ralmetra.app.android.webservices.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import de.ralmetra.app.android.business.dao.model.Coupon
import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
class DorriLiaTier @ParcelConstructor constructor(
    val title: String?, @SerializedName("typeId") val type: Type,
    @field:SerializedName("imageUrl") private val _imageUrl: String?,
    @field:SerializedName("iconUrl") private val _iconUrl: String?,
    @SerializedName("pointThreshold") val threshold: Int = 0, val buttonText: String?,
    val description: String?, val descriptionLong: String?, val coupons: List<Coupon?>?
) {
    /**
     * Returns the first coupon, or null when the list is null or empty.
     */
    val coupon: Coupon?
        get() = coupons?.firstOrNull()

    val iconUrl: String?
        get() = _iconUrl.takeUnless(String?::isNullOrEmpty)

    val imageUrl: String?
        get() = _imageUrl.takeUnless(String?::isNullOrEmpty)

    enum class Type(val value: Int) {
        UNKNOWN(0), HELP(1), GIFT(2), DISCOUNT(3), MAIN_PRIZE(4);

        class Deserializer : JsonDeserializer<Type?> {
            /**
             * Matches the JSON number against value: 3 gives DISCOUNT, while 9 or a null element
             * gives UNKNOWN.
             */
            override fun deserialize(json: JsonElement?, typeOfT: java.lang.reflect.Type?, context: JsonDeserializationContext?): Type =
                values().find { it.matchesJson(json) } ?: UNKNOWN

            private fun Type?.matchesJson(json: JsonElement?): Boolean =
                this != null && json?.asInt?.equals(value) ?: false
        }
    }
}

/*
 * Lists sort codes whose JSON strings Gson maps through SerializedName; toString returns the same
 * string, which encode and decode use to convert in both directions.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

enum class SortCode(val value: String) {

    @SerializedName("relevance")
    RELEVANCE("relevance"),

    @SerializedName("price-asc")
    PRICE_MINUS_ASC("price-asc"),

    @SerializedName("price-desc")
    PRICE_MINUS_DESC("price-desc"),

    @SerializedName("new")
    NEW("new"),

    @SerializedName("bewertung")
    BEWERTUNG("bewertung"),

    @SerializedName("bestseller")
    BESTSELLER("bestseller"),

    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not a SortCode, including null, gives null.
         */
        fun encode(data: Any?): String? = (data as? SortCode)?.toString()

        fun decode(data: Any?): SortCode? =
            data?.let {
                // The match is case-insensitive on the wire value: "PRICE-ASC" gives
                // PRICE_MINUS_ASC, but the name "PRICE_MINUS_ASC" matches nothing and gives null.
                val normalizedData = data.toString().lowercase()
                values().firstOrNull { value ->
                    it === value || normalizedData == value.toString().lowercase()
                }
            }
    }
}

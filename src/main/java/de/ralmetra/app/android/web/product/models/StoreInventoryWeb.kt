package de.ralmetra.app.android.web.product.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * Absent stock or availability stays 0, so zero cannot be told apart from missing.
 */
@Deprecated("Deprecated")
data class StoreInventoryWeb(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("productInfos") val entries: List<Entry>? = null
) {

    data class Entry(
        @SerializedName("ean") val ean: String? = null,
        @SerializedName("stock") val stock: Int = 0,
        @SerializedName("availability") val availability: Int = 0
    )

    /**
     * Registered by WebserviceModule's Gson (first commit). Reads the payload the newer
     * StoreInventoryDto reads: storeId may come as a number (StringAsLongSerializer there) and is
     * kept as its text; productInfos entries with ean, stock and availability, a missing or null
     * number reading 0 like the fields' defaults. GUESS: the body (the compiled class kept none).
     */
    class Deserializer : JsonDeserializer<StoreInventoryWeb> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): StoreInventoryWeb {
            val root = json?.takeIf { it.isJsonObject }?.asJsonObject ?: return StoreInventoryWeb()
            val entries = root.get("productInfos")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.filter { it.isJsonObject }
                ?.map { element ->
                    val entry = element.asJsonObject
                    Entry(
                        ean = entry.text("ean"),
                        stock = entry.int("stock"),
                        availability = entry.int("availability"),
                    )
                }
            return StoreInventoryWeb(storeId = root.text("storeId"), entries = entries)
        }

        private fun JsonObject.text(name: String): String? =
            get(name)?.takeIf { it.isJsonPrimitive }?.asString

        private fun JsonObject.int(name: String): Int =
            get(name)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { value ->
                if (value.isNumber) value.asInt else value.asString.toIntOrNull()
            } ?: 0
    }
}

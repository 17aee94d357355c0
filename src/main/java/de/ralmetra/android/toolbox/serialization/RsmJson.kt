package de.ralmetra.android.toolbox.serialization

import android.net.Uri
import de.ralmetra.oak.serializers.AndroidUriSerializer
import de.ralmetra.oak.serializers.JsonBigDecimalSerializer
import de.ralmetra.toolbox.serialization.serializer.DateSerializer
import java.math.BigDecimal
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * Tolerates unknown keys, enum case and invalid values; omits null properties when encoding.
 * The DTOs' @Contextual dates, amounts and URIs are read and written by the serializers of its module.
 */
val defaultJson: Json = Json {
    isLenient = true
    coerceInputValues = true
    ignoreUnknownKeys = true
    explicitNulls = false
    decodeEnumsCaseInsensitive = true
    serializersModule = SerializersModule {
        contextual(Date::class, DateSerializer)
        contextual(BigDecimal::class, JsonBigDecimalSerializer)
        contextual(Uri::class, AndroidUriSerializer)
    }
}

package de.ralmetra.android.toolbox.serialization

import kotlinx.serialization.json.Json

/**
 * Tolerates unknown keys, enum case and invalid values; omits null properties when encoding.
 */
val defaultJson: Json = Json {
    isLenient = true
    coerceInputValues = true
    ignoreUnknownKeys = true
    explicitNulls = false
    decodeEnumsCaseInsensitive = true
}

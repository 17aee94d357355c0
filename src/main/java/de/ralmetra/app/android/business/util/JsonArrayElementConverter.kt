/*
 * Returns the element as a JsonArray and maps JSON null to null. Anything else throws
 * IllegalStateException.
 */
package de.ralmetra.app.android.business.util

import com.google.gson.JsonElement

internal val JsonArrayElementConverter = { element: JsonElement ->
    when {
        element.isJsonNull -> null
        element.isJsonArray -> element.asJsonArray
        else -> error("Not a JsonArray")
    }
}

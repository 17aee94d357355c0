/*
 * Returns the element as a JsonObject and maps JSON null to null. Arrays and primitives throw
 * IllegalStateException.
 */
package de.ralmetra.app.android.business.util

import com.google.gson.JsonElement

internal val JsonObjectElementConverter = { element: JsonElement ->
    when {
        element.isJsonNull -> null
        element.isJsonObject -> element.asJsonObject
        else -> error("Not a JsonObject")
    }
}

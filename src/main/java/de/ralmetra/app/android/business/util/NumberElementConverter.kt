/*
 * Maps JSON null to null and a numeric primitive to Int, truncating fractions, so 3.7 yields 3.
 * Anything else throws IllegalStateException.
 */
package de.ralmetra.app.android.business.util

import com.google.gson.JsonElement

internal val NumberElementConverter = { element: JsonElement ->
    when {
        element.isJsonNull -> null
        element.isJsonPrimitive && element.asJsonPrimitive.isNumber ->
            element.asJsonPrimitive.asInt
        else -> error("Not a number")
    }
}

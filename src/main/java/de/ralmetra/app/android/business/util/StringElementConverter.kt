/*
 * Maps JSON null to null and a string primitive to its text. Numbers throw too, so 5 is never read
 * as "5".
 */
package de.ralmetra.app.android.business.util

import com.google.gson.JsonElement

internal val StringElementConverter = { element: JsonElement ->
    when {
        element.isJsonNull -> null
        element.isJsonPrimitive && element.asJsonPrimitive.isString ->
            element.asJsonPrimitive.asString
        else -> error("Not a string")
    }
}

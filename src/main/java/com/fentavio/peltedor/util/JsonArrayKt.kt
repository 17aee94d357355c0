/*
 * Lazily yields the array's JSONObject elements, skipping strings, numbers, nested arrays and JSON
 * nulls.
 */
package com.fentavio.peltedor.util

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONArray.asJsonObjectSequence(): Sequence<JSONObject> {
    return (0 until length()).asSequence().mapNotNull {
        get(it) as? JSONObject
    }
}

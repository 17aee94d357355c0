/*
 * Makes the ad-layer Json parser skip keys that have no matching property.
 */
package com.fentavio.peltedor.data.managers.ad

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
    }
}

/*
 * Configures the feed's JSON decoder to skip unknown keys instead of failing.
 */
package com.fentavio.peltedor.data.managers.product.feed

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurator : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder): Unit = with(builder) {
        ignoreUnknownKeys = true
    }
}

/*
 * Sets up a kotlinx JSON builder so that decoding tolerates extra fields.
 */
package com.fentavio.peltedor.data.managers.processing

import kotlinx.serialization.json.JsonBuilder

/**
 * Json Configuration Object
 */
internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(it: JsonBuilder) {
        with(it) {
            // Without this, decoding throws when the input has keys that the target class lacks.
            ignoreUnknownKeys = true
        }
    }
}

/*
 * Minimal product fields for tracking; trackingToken is null unless an implementation overrides
 * it, and of() builds an anonymous instance from nullable raw values.
 */
package de.ralmetra.tracking.models

interface ProductTrackable {
    val ean: String
    val name: String
    val brand: String?
    val trackingToken: String? get() = null

    companion object {
        fun of(
            rawEan: String?,
            rawName: String?,
            rawToken: String?,
        ) = object : ProductTrackable {
            // A null value becomes an empty string, so ean and name are never null.
            override val ean = rawEan.orEmpty()
            override val name = rawName.orEmpty()
            override val brand = rawToken
        }
    }
}

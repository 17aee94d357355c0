/*
 * Links a variant ean to a product ean; the key pair forbids duplicate links, and sortIndex orders
 * them.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity(
    primaryKeys = [
        "variantEan",
        "productEan"
    ]
)
data class ProductColorVariantMappingEntity(
    val variantEan: String,
    val productEan: String,
    val sortIndex: Int
)

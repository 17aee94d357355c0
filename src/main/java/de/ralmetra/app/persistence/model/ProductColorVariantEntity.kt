/*
 * The composite key of ean and color allows one text per color per ean.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity

@Entity(primaryKeys = [
    "ean",
    "color"
])
data class ProductColorVariantEntity(
    val ean: String,
    val color: String,
    val text: String
)

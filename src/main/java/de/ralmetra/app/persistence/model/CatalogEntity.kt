/*
 * Room row for a catalog: its name, type, link, optional image links, and the date windows for
 * being in stores and visible.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import java.util.Date

@Entity
data class CatalogEntity(
    val id: Long,
    val name: String,
    val type: String,
    val url: String,
    val imageUrl: String?,
    val imageUrlLarge: String?,
    val imageUrlShoppingBackground: String?,
    val imageUrlShopping: String?,
    val inStoresFrom: Date,
    val inStoresUntil: Date,
    val visibleFrom: Date,
    val visibleUntil: Date
)

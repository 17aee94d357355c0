/*
 * Stores one catalog entry in ObjectBox, with its image links and the dates that bound its store
 * availability and its visibility.
 */
package de.ralmetra.app.android.business.persistence.catalog

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Date

/**
 * All properties have defaults, so Kotlin generates a no-argument constructor, and each date
 * defaults to the moment the object is created.
 */
@Entity
data class CatalogBoxEntity(
    @Id
    var id: Long = 0,
    var name: String = "",
    var type: String = "",
    var url: String = "",
    var imageUrl: String? = null,
    var imageUrlLarge: String? = null,
    val imageUrlShoppingBackground: String? = null,
    val imageUrlShopping: String? = null,
    var inStoresFrom: Date = Date(),
    var inStoresUntil: Date = Date(),
    var visibleFrom: Date = Date(),
    var visibleUntil: Date = Date()
)

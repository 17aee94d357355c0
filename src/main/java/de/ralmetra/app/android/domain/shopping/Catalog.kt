/*
 * Immutable shopping-catalog model built from a CatalogEntity by a one-to-one field copy in the
 * companion factory.
 */
package de.ralmetra.app.android.domain.shopping

import de.ralmetra.app.android.business.CatalogEntity
import java.util.Date

data class Catalog(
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
) {
    companion object {

        // For Java interop
        @JvmStatic
        fun fromEntity(entity: CatalogEntity): Catalog {
            // The id comes from entityId, and the four image URLs may be null. The Date instances
            // are passed through as the same objects rather than copied, so changing one also
            // changes the entity's value.
            return Catalog(
                id = entity.entityId,
                name = entity.name,
                type = entity.type,
                url = entity.url,
                imageUrl = entity.imageUrl,
                imageUrlLarge = entity.imageUrlLarge,
                imageUrlShoppingBackground = entity.imageUrlShoppingBackground,
                imageUrlShopping = entity.imageUrlShopping,
                inStoresFrom = entity.inStoresFrom,
                inStoresUntil = entity.inStoresUntil,
                visibleFrom = entity.visibleFrom,
                visibleUntil = entity.visibleUntil
            )
        }
    }
}

package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.persistence.model.CatalogEntity

/**
 * Maps the stored catalog field by field (the model uses the entity's names).
 */
fun CatalogEntity.toCatalog(): Catalog {
    return Catalog(
        id = id,
        name = name,
        type = type,
        url = url,
        imageUrl = imageUrl,
        imageUrlLarge = imageUrlLarge,
        imageUrlShoppingBackground = imageUrlShoppingBackground,
        imageUrlShopping = imageUrlShopping,
        inStoresFrom = inStoresFrom,
        inStoresUntil = inStoresUntil,
        visibleFrom = visibleFrom,
        visibleUntil = visibleUntil
    )
}

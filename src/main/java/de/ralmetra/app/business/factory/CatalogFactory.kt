package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.persistence.model.CatalogEntity

/**
 * This maps fields whose names differ: imageUrlShopping becomes imageUrlLazyShopping, and the
 * visibility window becomes startDate/endDate.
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
        imageUrlLazyShopping = imageUrlShopping,
        inStoreFrom = inStoresFrom,
        inStoreUntil = inStoresUntil,
        startDate = visibleFrom,
        endDate = visibleUntil
    )
}

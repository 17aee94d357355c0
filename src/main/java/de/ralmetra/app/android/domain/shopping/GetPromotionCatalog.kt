/*
 * Picks the promotions catalog out of the list that GetCatalogs returns, passing a failed load
 * through unchanged.
 */
package de.ralmetra.app.android.domain.shopping

import javax.inject.Inject
import arrow.core.Either
import de.ralmetra.app.android.models.shopping.Catalog

class GetPromotionCatalog @Inject constructor(private val catalogs: GetCatalogs) {

    suspend operator fun invoke(): Either<Unit, Catalog> = when (val either = catalogs()) {
        is Either.Right -> {
            val catalog = either.value.find { it.type == PROMOTIONS }
            // A successful load with no catalog of the promotions type also ends as Left(Unit).
            if (catalog == null) Either.Left(Unit) else Either.Right(catalog)
        }
        is Either.Left -> either
    }

    private companion object {
        const val PROMOTIONS = "angebote"
    }
}

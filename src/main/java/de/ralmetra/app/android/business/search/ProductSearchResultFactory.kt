/*
 * Declares the contract that turns a search response DTO into a ProductsSearchResult on the given
 * dispatcher, attaching coupons fetched per product EAN through the supplied suspend callback.
 */
package de.ralmetra.app.android.business.search

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.web.search.ProductSearchResultDto
import kotlinx.coroutines.CoroutineDispatcher

interface ProductSearchResultFactory {
    suspend fun create(
        dto: ProductSearchResultDto,
        dispatcher: CoroutineDispatcher,
        getCoupons: suspend (ProductEan) -> List<Coupon>
    ): ProductsSearchResult
}

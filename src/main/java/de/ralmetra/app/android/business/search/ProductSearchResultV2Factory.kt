/*
 * Declares the contract that turns a version-two SearchResultDto into a ProductsSearchResult on
 * the given dispatcher, attaching coupons fetched per product EAN through the callback.
 */
package de.ralmetra.app.android.business.search

import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.web.searchv2.SearchResultDto
import kotlinx.coroutines.CoroutineDispatcher

interface ProductSearchResultV2Factory {
    suspend fun create(
        dto: SearchResultDto,
        dispatcher: CoroutineDispatcher,
        getCoupons: suspend (ProductEan) -> List<Coupon>
    ): ProductsSearchResult
}

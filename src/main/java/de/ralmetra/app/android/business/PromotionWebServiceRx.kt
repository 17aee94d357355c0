@file:JvmName("PromotionWebServiceRx")

package de.ralmetra.app.android.business

import de.ralmetra.app.android.business.persistence.shopping.SearchData
import de.ralmetra.app.android.web.promotion.PromotionWebService
import de.ralmetra.app.android.web.promotion.models.SearchDataWeb
import de.ralmetra.app.android.web.promotion.models.TagData
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.Response

/**
 * Rx forms of the promotion web service's suspend calls, which SearchDataRepository chains. Each
 * request starts on subscription.
 */
fun PromotionWebService.fetchTagDataSingle(cacheControl: String?): Single<Response<List<TagData>>> =
    rxSingle { fetchTagData(cacheControl) }

fun PromotionWebService.fetchSearchDataSingle(cacheControl: String?): Single<Response<List<SearchDataWeb>>> =
    rxSingle { fetchSearchData(cacheControl) }

/**
 * The stored form of a fetched search entry; a missing flag or details switch counts as 0 / false.
 */
fun SearchDataWeb.toSearchData(): SearchData =
    SearchData(brand, ean, imageUrl, name, wptName, searchText, loadDetails ?: false, flags ?: 0)

/*
 * Fetches the product EANs assigned to a products group, running the API call on the injected IO
 * dispatcher.
 */
package de.ralmetra.app.android.business.promotion

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import de.ralmetra.app.web.content.api.ProductsGroupApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class PromotionRepository @Inject constructor(
    private val productsGroupApi: ProductsGroupApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun fetchAssignedProductEansForGroup(groupId: String) = withContext(dispatcher) {
        productsGroupApi.fetchAssignedProductsForGroup(
            groupId
        ).run {
            // The 204 and 404 checks run first because 404 is not a successful code and would
            // otherwise throw. Any other failing code, such as 500, throws HttpException, and a
            // successful response with no body also gives an empty list.
            if (raw().code == 204 || raw().code == 404) {
                // 204 = No content, 404 = Not found: both are handled as an empty list of EANs
                emptyList<String>()
            } else if (raw().isSuccessful) {
                body() ?: emptyList()
            } else {
                throw HttpException(this)
            }
        }
    }
}

/*
 * Fetches the shopping categories. The leading slash makes Retrofit resolve the path from the host
 * root rather than from the base URL's path.
 */
package de.ralmetra.app.android.web.content

import de.ralmetra.app.android.web.content.models.ShoppingCategoriesWebEntity
import retrofit2.http.GET

interface ShoppingCategoriesWebService {

    @GET("/content.ws/v1/categories")
    suspend fun getShoppingCategories(): ShoppingCategoriesWebEntity
}

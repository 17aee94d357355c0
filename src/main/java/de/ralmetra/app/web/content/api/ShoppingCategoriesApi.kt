/*
 * Retrofit endpoint that loads the shopping categories for a chosen search version.
 */
package de.ralmetra.app.web.content.api

import de.ralmetra.app.web.content.model.ShoppingCategoriesDto
import de.ralmetra.app.web.content.model.ShoppingCategorySearchVersionDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ShoppingCategoriesApi {

    /**
     * Returns the decoded body directly, so a non-2xx status throws HttpException; each call must
     * pass the X-Triggered-By header value.
     */
    @GET("categories")
    suspend fun getShoppingCategories(
        @Query("searchVersion") searchVersion: ShoppingCategorySearchVersionDto,
        @Header("X-Triggered-By") triggeredBy: String
    ): ShoppingCategoriesDto

}

/*
 * Retrofit calls: stores near a coordinate as a suspend function, and places for a location text
 * as an RxJava Single.
 */
package de.ralmetra.app.web.store.api

import de.ralmetra.app.web.store.model.PlaceDto
import de.ralmetra.app.web.store.model.StoreDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {

    @GET("stores")
    suspend fun getStores(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("dan") dan: String?
    ): List<StoreDto>

    @GET("places")
    fun getPlaces(
        @Query("location") location: String
    ): Single<List<PlaceDto>>
}

/*
 * Declares Retrofit endpoints that look up places by a location string and stores by coordinates,
 * returned as RxJava Singles or suspend results.
 */
package de.ralmetra.app.android.web.store

import de.ralmetra.app.android.web.profile.models.StoreWeb
import de.ralmetra.app.android.web.profile.models.StoreWithProductInfos
import de.ralmetra.app.web.store.model.PlaceDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StoreWebService {
    @GET("store.ws/places")
    fun getPlaces(@Query("location") location: String): Single<List<PlaceDto>>

    @GET("store.ws/stores")
    fun getStores(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<List<StoreWeb>>

    /**
     * Same path as the Single overload, plus dan, which Retrofit omits when null; the result is
     * nullable and uses a different model.
     */
    @GET("store.ws/stores")
    suspend fun getStores(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("dan") dan: String?
    ): List<StoreWithProductInfos>?
}

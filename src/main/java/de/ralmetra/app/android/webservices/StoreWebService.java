/*
 * Retrofit lookups for places and stores under "store.ws". Stores are found by coordinates, or by
 * id for the details.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.Place;
import de.ralmetra.app.android.webservices.model.profile.Store;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoreWebService {

    /**
     * The location string is passed unchanged as a query parameter.
     */
    @GET("store.ws/places")
    Single<List<Place>> getPlaces(@Query("location") String location);

    /**
     * Latitude and longitude are sent as separate decimal query parameters.
     */
    @GET("store.ws/stores")
    Single<List<Store>> getStores(@Query("latitude") double latitude,
                                  @Query("longitude") double longitude);

    @GET("store.ws/stores/{id}")
    Single<Store> getStoreDetails(@Path("id") String id);
}

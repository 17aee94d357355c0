/*
 * Declares the Retrofit endpoints for syncing shopping lists. They push local changes, fetch the
 * stored lists as a string-keyed map of position lists, and fetch a string-keyed map of string
 * lists for coupons.
 */
package de.ralmetra.app.web.shoppinglist.api;

import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto;
import de.ralmetra.app.web.shoppinglist.model.ShoppingListUpdatesDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ShoppingListWebApi {
    /**
     * A Completable only reports completion or an error, so the reply body of the PUT is dropped.
     */
    @PUT("modify")
    Completable pushUpdates(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Body ShoppingListUpdatesDto updates
    );

    @GET("get")
    Single<Response<Map<String, List<PositionSyncDto>>>> fetchShoppingLists(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId
    );

    /**
     * Needs no account header or account id, only X-Triggered-By.
     */
    @GET("getCouponsProducts")
    Single<Response<Map<String, List<String>>>> fetchCouponsProducts(
        @Header("X-Triggered-By") String triggeredBy
    );
}

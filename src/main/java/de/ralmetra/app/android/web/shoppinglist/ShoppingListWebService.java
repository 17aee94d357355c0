/*
 * Retrofit endpoints that return RxJava types and sync shopping lists with the server. pushUpdates
 * sends a ShoppingListUpdates body by PUT. fetchShoppingLists reads lists of positions keyed by
 * string, and fetchCouponsProducts reads a map of string lists. Both account-bound calls pass the
 * hash as a header and the id as a query parameter.
 */
package de.ralmetra.app.android.web.shoppinglist;

import de.ralmetra.app.android.web.shoppinglist.models.PositionSync;
import de.ralmetra.app.android.web.shoppinglist.models.ShoppingListUpdates;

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

public interface ShoppingListWebService {
    @PUT("shoppinglist.ws/modify")
    Completable pushUpdates(@Header("Account-Hash") String accountHash, @Query("accountId") String accountId, @Body ShoppingListUpdates updates);

    @GET("shoppinglist.ws/getCouponsProducts")
    Single<Response<Map<String, List<String>>>> fetchCouponsProducts();

    @GET("shoppinglist.ws/get")
    Single<Response<Map<String, List<PositionSync>>>> fetchShoppingLists(@Header("Account-Hash") String accountHash, @Query("accountId") String accountId);
}

/*
 * Retrofit endpoints for shopping-list sync under "shoppinglist.ws". Each call uses the
 * Account-Hash header and the accountId query parameter. The two fetch calls return a Response
 * wrapping a map of string keys to lists, and pushUpdates sends local changes with a PUT.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.ShoppingListUpdates;
import de.ralmetra.app.android.webservices.model.shopping.PositionSync;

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

@SuppressWarnings("UnusedReturnValue")
public interface ShoppingListWebService {

    // region Sync Service
    @GET("shoppinglist.ws/getCouponsProducts")
    Single<Response<Map<String, List<String>>>> fetchCouponsProducts(@Header("Account-Hash") String hash,
                                                                     @Query("accountId") String accountId);

    // endregion

    // region Shopping List
    @PUT("shoppinglist.ws/modify")
    Completable pushUpdates(@Header("Account-Hash") String hash,
                                             @Query("accountId") String accountId,
                                             @Body ShoppingListUpdates shoppingListUpdates);

    /**
     * ResponseUtils.toOptional turns this Response into an empty Optional on an error status, a
     * 304, or a cache hit without a network response.
     */
    @GET("shoppinglist.ws/get")
    Single<Response<Map<String, List<PositionSync>>>> fetchShoppingLists(@Header("Account-Hash") String hash,
                                                                         @Query("accountId") String accountId);
    // endregion
}

/*
 * Retrofit endpoints for a coupon-bound lottery under "lottery.ws". Each call identifies the user
 * by the Account-Hash header plus the accountId query parameter, and identifies the lottery by the
 * couponId query parameter.
 */
package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.webservices.model.Animations;
import de.ralmetra.app.android.webservices.model.LotteryClaim;
import de.ralmetra.app.android.webservices.model.LotteryJoin;
import de.ralmetra.app.android.web.lottery.models.LotteryStatus;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LotteryWebService {

    /**
     * Fetches the animation data to show for the given coupon's lottery.
     */
    @GET("lottery.ws/animation")
    Single<Animations> animation(@Header("Account-Hash") String accountHash,
                                 @Query("accountId") String accountId,
                                 @Query("couponId") String couponId);

    /**
     * Returns Response of Void, so the caller sees only the HTTP status, and a non-2xx status does
     * not fail the Single.
     */
    @POST("lottery.ws/join")
    Single<Response<Void>> join(@Header("Account-Hash") String accountHash,
                                @Query("accountId") String accountId,
                                @Query("couponId") String couponId,
                                @Body LotteryJoin join);

    /**
     * Leaves the lottery with DELETE; only completion or an error is reported.
     */
    @DELETE("lottery.ws/quit")
    Completable quit(@Header("Account-Hash") String accountHash,
                     @Query("accountId") String accountId,
                     @Query("couponId") String couponId);

    /**
     * Claims the result for the coupon and returns the claim details.
     */
    @POST("lottery.ws/claim")
    Single<LotteryClaim> claim(@Header("Account-Hash") String accountHash,
                               @Query("accountId") String accountId,
                               @Query("couponId") String couponId);

    /**
     * Reads the user's current lottery state for the coupon.
     */
    @GET("lottery.ws/status")
    Single<LotteryStatus> status(@Header("Account-Hash") String accountHash,
                                 @Query("accountId") String accountId,
                                 @Query("couponId") String couponId);
}

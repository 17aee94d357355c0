/*
 * Retrofit interface for one coupon's lottery. Every call sends the account hash as the
 * Account-Hash header and accountId and couponId as query parameters. join sends a LotteryJoin
 * body, and quit issues a DELETE.
 */
package de.ralmetra.app.android.web.lottery;

import de.ralmetra.app.android.web.lottery.models.Animations;
import de.ralmetra.app.android.web.lottery.models.LotteryClaim;
import de.ralmetra.app.android.web.lottery.models.LotteryJoin;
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
     * Emits the Animations map for the given coupon; a non-2xx reply surfaces as an error from the
     * Single.
     */
    @GET("lottery.ws/animation")
    Single<Animations> animation(@Header("Account-Hash") String accountHash,
                                 @Query("accountId") String accountId,
                                 @Query("couponId") String couponId);

    /**
     * Claims the lottery result and emits the decoded LotteryClaim.
     */
    @POST("lottery.ws/claim")
    Single<LotteryClaim> claim(@Header("Account-Hash") String accountHash,
                               @Query("accountId") String accountId,
                               @Query("couponId") String couponId);

    /**
     * Wrapped in Response so the caller receives the status code and headers, even for non-2xx
     * replies, and the body is ignored.
     */
    @POST("lottery.ws/join")
    Single<Response<Void>> join(@Header("Account-Hash") String accountHash,
                                @Query("accountId") String accountId,
                                @Query("couponId") String couponId,
                                @Body LotteryJoin lotteryJoin);

    /**
     * Completable only signals completion or error; no body is read.
     */
    @DELETE("lottery.ws/quit")
    Completable quit(@Header("Account-Hash") String accountHash,
                      @Query("accountId") String accountId,
                      @Query("couponId") String couponId);

    @GET("lottery.ws/status")
    Single<LotteryStatus> status(@Header("Account-Hash") String accountHash,
                                 @Query("accountId") String accountId,
                                 @Query("couponId") String couponId);
}

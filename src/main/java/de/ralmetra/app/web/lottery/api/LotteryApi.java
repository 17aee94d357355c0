/*
 * Declares the Retrofit endpoints of a lottery service. Each one returns an RxJava type that sends
 * nothing until it is subscribed. Every call sends the Account-Hash header plus the accountId and
 * couponId query parameters, so a caller needs all three for any coupon.
 */
package de.ralmetra.app.web.lottery.api;

import de.ralmetra.app.web.lottery.model.AnimationsDto;
import de.ralmetra.app.web.lottery.model.LotteryClaimDto;
import de.ralmetra.app.web.lottery.model.LotteryJoinDto;
import de.ralmetra.app.web.lottery.model.LotteryStatusDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LotteryApi {
    /**
     * Wrapping the empty body in Response lets the caller read the HTTP status of a join that
     * returns no content.
     */
    @POST("join")
    Single<Response<Void>> join(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Query("couponId") String couponId,
        @Body LotteryJoinDto joinCoupon
    );

    /**
     * A Completable carries only success or failure, so a non-2xx reply reaches the subscriber as
     * an error.
     */
    @DELETE("quit")
    Completable quit(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Query("couponId") String couponId
    );

    @GET("status")
    Single<LotteryStatusDto> status(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Query("couponId") String couponId
    );

    @POST("claim")
    Single<LotteryClaimDto> claim(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Query("couponId") String couponId
    );

    /**
     * Unlike the other calls, this one also sends an X-Triggered-By header with the value the
     * caller gives.
     */
    @GET("animation")
    Single<AnimationsDto> animation(
        @Header("Account-Hash") String accountHash,
        @Query("accountId") String accountId,
        @Query("couponId") String couponId,
        @Header("X-Triggered-By") String triggeredBy
    );
}

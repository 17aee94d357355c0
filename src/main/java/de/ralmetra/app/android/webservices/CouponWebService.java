package de.ralmetra.app.android.webservices;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.web.coupon.models.CouponDataRequest;
import de.ralmetra.app.android.webservices.model.CouponDataResponse;
import de.ralmetra.app.android.webservices.model.ScannerCoupon;
import de.ralmetra.app.android.webservices.model.ScannerSyncResult;
import de.ralmetra.app.android.webservices.model.WalletCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncList;
import de.ralmetra.app.android.web.coupon.models.WalletSyncResultList;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Coupon and wallet endpoints, addressed by accountId in the path plus the Account-Hash header.
 * The two fetchCoupons overloads hit different endpoints. The variant with a Cache-Control header
 * GETs all coupons. The variant with a CouponDataRequest POSTs to coupondata for the listed ids.
 * The overload is chosen only by argument type, so changing a parameter type can silently switch
 * the endpoint.
 */
public interface CouponWebService {

    /**
     * Load all coupons for a given account
     *
     * @param cacheControl Overrides Cache-Control header value. Setting this to "no-cache" will
     *                     force reloading data from the remote backend.
     * @return list of coupons
     */
    @GET("coupon.ws/coupons/{accountId}")
    Observable<List<Coupon>> fetchCoupons(@Path("accountId") String accountId,
                                          @Header("Account-Hash") String accountHash,
                                          @Header("Cache-Control") String cacheControl);

    /**
     * Load coupon data for a given list of coupon ids
     * @param couponIdRequest couponData request with list of coupon ids
     * @return CouponDataResponse
     */
    @POST("coupon.ws/coupondata/{accountId}")
    Observable<CouponDataResponse> fetchCoupons(@Path("accountId") String accountId,
                                          @Header("Account-Hash") String accountHash,
                                          @Body CouponDataRequest couponIdRequest);

    /**
     * Fetches the list of coupons in the user's wallet.
     */
    @GET("coupon.ws/wallets/{accountId}")
    Observable<List<WalletCoupon>> fetchWallet(@Path("accountId") String accountId,
                                               @Header("Account-Hash") String accountHash,
                                               @Header("Cache-Control") String cacheControl);


    /**
     * This request is used to add or remove coupons from the user's wallet.
     */
    @PUT("coupon.ws/wallets/{accountId}")
    Single<WalletSyncResultList> addOrRemoveFromWallet(@Path("accountId") String accountId,
                                                       @Header("Account-Hash") String accountHash,
                                                       @Body WalletSyncList couponsToSync );


    /**
     * Adds a scanned coupon to the given account.
     */
    @POST("coupon.ws/coupons/{accountId}")
    Observable<List<ScannerSyncResult>> addFromScanner(@Path("accountId") String accountId,
                                                       @Header("Account-Hash") String accountHash,
                                                       @Body ScannerCoupon scannerCoupon);

}

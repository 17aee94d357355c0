/*
 * Retrofit interface for the account backend under "account.ws". Calls made before login address
 * the account by email in the path. Later calls use the accountId path segment together with the
 * Account-Hash header. Methods returning Response give the caller the status code and headers.
 * Methods returning a plain body type fail the stream on a non-2xx status. Completable methods
 * report only success or failure.
 */
package de.ralmetra.app.android.webservices;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.webservices.model.Account;
import de.ralmetra.app.android.webservices.model.AccountHash;
import de.ralmetra.app.android.webservices.model.AdMeRequest;
import de.ralmetra.app.android.webservices.model.CreateAAccountRequest;
import de.ralmetra.app.android.webservices.model.LegalNoteContainer;
import de.ralmetra.app.android.webservices.model.LoginRequest;
import de.ralmetra.app.android.webservices.model.LoginResponse;
import de.ralmetra.app.android.webservices.model.RedeemedCouponsResponse;
import de.ralmetra.app.android.webservices.model.Register;
import de.ralmetra.app.android.webservices.model.UserProfileEdit;
import de.ralmetra.app.android.webservices.model.babyworld.BabyworldRequest;
import de.ralmetra.app.android.webservices.model.babyworld.BabyworldResponse;
import de.ralmetra.app.android.webservices.model.profile.Child;
import de.ralmetra.app.android.webservices.model.profile.EditAddressResponse;
import de.ralmetra.app.android.webservices.model.profile.UserProfile;
import de.ralmetra.app.android.webservices.model.profile.UserProfileWithAccountHashes;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AccountWebService {

    /**
     * Login returns the whole Response so the caller can branch on the HTTP status and not just
     * the body.
     */
    @POST("account.ws/accounts/{email}/login")
    Observable<Response<LoginResponse>> login(@Path("email") String email,
                                              @Body LoginRequest loginRequest);

    /**
     * Register and registerLogin send the same Register body and differ only in the endpoint path.
     */
    @POST("account.ws/accounts/{email}")
    Observable<LoginResponse> register(@Path("email") String email,
                                       @Body Register userData);

    @POST("account.ws/accounts/{email}/registrationlogin")
    Observable<LoginResponse> registerLogin(@Path("email") String email,
                                            @Body Register userData);

    @PUT("account.ws/accounts/{accountId}/resendConfirmation")
    Completable resendMail(@Path("accountId") String accountId,
                           @Body AccountHash accountHash);

    @POST("account.ws/accounts/{accountId}/adMe")
    Completable adMe(@Path("accountId") String accountId,
                     @Body AdMeRequest adMeRequest);

    /**
     * Only the status code matters here; the Void body is discarded.
     */
    @GET("account.ws/accounts/{email}/emailstate")
    Single<Response<Void>> validateMail(@Path("email") String email);

    @GET("account.ws/accounts/{email}/resetPassword")
    Completable resetPassword(@Path("email") String email);

    /**
     * Same PUT URL as editAddress, but it returns the updated profile directly and sends no
     * address-validation flag.
     */
    @PUT("account.ws/accounts/{accountId}")
    Single<UserProfile> uploadUserProfile(
            @Path("accountId") String accountId,
            @Header("Account-Hash") String accountHash,
            @Body UserProfileEdit userProfile);

    @GET("account.ws/accounts/{accountId}")
    Observable<Response<UserProfileWithAccountHashes>> getUserProfile(
            @Path("accountId") String accountId,
            @Header("Account-Hash") String accountHash);

    /**
     * The performAddressValidation query flag controls server-side address checking. The Response
     * wrapper lets the caller read a non-2xx result instead of getting an error.
     */
    @PUT("account.ws/accounts/{accountId}")
    Single<Response<EditAddressResponse>> editAddress(
            @Path("accountId") String accountId,
            @Header("Account-Hash") String accountHash,
            @Query("performAddressValidation") boolean performAddressValidation,
            @Body UserProfileEdit userProfile);

    /**
     * The trailing slash is part of the requested URL.
     */
    @POST("account.ws/accounts/{accountId}/children/")
    Single<Child> addChild(
            @Path("accountId") String accountId,
            @Header("Account-Hash") String accountHash,
            @Body Child child);

    /**
     * childId fills a second path segment after the account segment.
     */
    @PUT("account.ws/accounts/{accountId}/children/{childId}")
    Single<Child> updateChild(
            @Path("accountId") String accountId,
            @Path("childId") String childId,
            @Header("Account-Hash") String accountHash,
            @Body Child child);

    @DELETE("account.ws/accounts/{accountId}/children/{childId}")
    Completable unsubscribeChild(
            @Path("accountId") String accountId,
            @Path("childId") String childId,
            @Header("Account-Hash") String accountHash);

    /**
     * numberOfTheMaxDays is sent as the maxDays query parameter.
     */
    @GET("account.ws/accounts/{accountId}/coupons")
    Observable<RedeemedCouponsResponse> getRedeemedCoupons(
            @Path("accountId") String accountId,
            @Header("Account-Hash") String accountHash,
            @Query("maxDays") int numberOfTheMaxDays);

    /**
     * The query flag is appended to the URL even though it is declared after the body.
     */
    @POST("account.ws/accounts/{accountId}/babywelt")
    Single<Response<BabyworldResponse>> registerBabyworld(@Path("accountId") String accountId,
                                                          @Header("Account-Hash") String accountHash,
                                                          @Body BabyworldRequest babyworldRequest,
                                                          @Query("performAddressValidation") boolean performAddressValidation);

    /**
     * The legal-note id is fixed in the path, while getLegalNotes takes it as a parameter.
     */
    @GET("account.ws/legalnotes/362")
    Observable<LegalNoteContainer> getRegisterLegalNotes();

    @GET("account.ws/legalnotes/{campaignId}")
    Single<LegalNoteContainer> getLegalNotes(@Path("campaignId") String campaignId);

    /**
     * Sends only a body, with no path parameter and no Account-Hash header.
     */
    @POST("account.ws/accounts")
    Single<Response<Account>> createAAccount(@NonNull @Body CreateAAccountRequest createAAccountRequest);
}

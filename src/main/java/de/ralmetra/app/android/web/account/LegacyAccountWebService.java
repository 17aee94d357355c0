/*
 * Declares the account service's HTTP endpoints for Retrofit, each mapping to a path under
 * account.ws. Most per-account calls put the account id in the path and send the account hash in
 * an Account-Hash header. Completable results carry no body, while Single and Observable carry the
 * parsed body. Response wrappers also expose the status code and headers. getPhantomToken instead
 * returns a plain Call, which the caller must execute or enqueue.
 */
package de.ralmetra.app.android.web.account;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.web.account.models.Account;
import de.ralmetra.app.android.web.account.models.AccountHash;
import de.ralmetra.app.android.web.account.models.AdMeRequest;
import de.ralmetra.app.android.web.account.models.ChangePasswordRequest;
import de.ralmetra.app.android.web.account.models.CreateAAccountRequest;
import de.ralmetra.app.android.web.account.models.EmailWrapper;
import de.ralmetra.app.android.web.account.models.LoginRequest;
import de.ralmetra.app.android.web.account.models.LoginResponse;
import de.ralmetra.app.android.web.account.models.PhantomTokenRequest;
import de.ralmetra.app.android.web.account.models.Register;
import de.ralmetra.app.android.web.account.models.TokenResponse;
import de.ralmetra.app.android.web.coupon.models.RedeemedCouponsResponse;
import de.ralmetra.app.web.account.model.BabyweltRequestDto;
import de.ralmetra.app.web.account.model.BabyweltResponse;
import de.ralmetra.app.android.web.legal.models.LegalNoteContainer;
import de.ralmetra.app.android.web.profile.models.ChildWebEntity;
import de.ralmetra.app.android.web.profile.models.EditAddressResponse;
import de.ralmetra.app.android.web.profile.models.UserProfileEdit;
import de.ralmetra.app.android.web.profile.models.UserProfileWeb;
import de.ralmetra.app.android.web.profile.models.UserProfileWithAccountHashes;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for all requests and responses containing a LegacyAccount and the like.
 */
public interface LegacyAccountWebService {

	/**
	 * Interface fields are implicitly static final, so this constant can appear inside the
	 * getLegalNotes annotation, where only compile-time constants are allowed.
	 */
	String LEGAL_NOTES_PATH = "account.ws/legalnotes";

	/**
	 * Only the request body is sent; there is no account id in the path and no hash header.
	 */
	@PUT("account.ws/accounts/password")
	Completable changePassword(@NonNull @Body ChangePasswordRequest changePasswordRequest);

	/**
	 * Returns a Call rather than an Rx type, so nothing is sent until the caller executes or
	 * enqueues it.
	 */
	@POST("account.ws/accounts/token")
	Call<TokenResponse> getPhantomToken(@NonNull @Body PhantomTokenRequest phantomTokenRequest);

	/**
	 * Wrapped in Response so the status and headers are available together with the parsed
	 * Account.
	 */
	@POST("account.ws/accounts")
	Single<Response<Account>> createAAccount(@NonNull @Body CreateAAccountRequest createAAccountRequest);

	/**
	 * Unlike most per-account calls here, no Account-Hash header is sent; only the id in the path
	 * and the body identify the account.
	 */
	@POST("account.ws/accounts/{accountId}/adMe")
	Completable adMe(@Path("accountId") final String accountId, @Body AdMeRequest adMeRequest);

	/**
	 * Sends the password in a header named password, alongside the account hash. With a Void body,
	 * only the response status is of use.
	 */
	@DELETE("account.ws/accounts/{accountId}")
	Single<Response<Void>> deleteAccount(
			@Path("accountId") String accountId,
			@Header("Account-Hash") String accountHash,
			@Header("password") String oldPassword
	);

	/**
	 * Login with the given credentials.
	 *
	 * @return the HTTP response
	 */
	@POST("account.ws/v2/accounts/login")
	Observable<Response<LoginResponse>> login(@Body LoginRequest request);

	/**
	 * Returns only the parsed LoginResponse, so unlike login the HTTP status and headers do not
	 * reach the caller.
	 */
	@POST("account.ws/v2/accounts")
	Observable<LoginResponse> register(@Body Register register);

	/**
	 * Takes the same Register body type as register but posts it to a separate endpoint.
	 */
	@POST("account.ws/v2/accounts/registrationlogin")
	Observable<LoginResponse> registerLogin(@Body Register registerLogin);

	/**
	 * Shares its path and method with editAddress. This variant sends no performAddressValidation
	 * query and expects the updated profile as the body.
	 */
	@PUT("account.ws/accounts/{accountId}")
	Single<UserProfileWeb> uploadUserProfile(
			@Path("accountId") String accountId,
			@Header("Account-Hash") String accountHash,
			@Body UserProfileEdit userProfile);

	/**
	 * The redeemed coupons of the last maxDays days (RedeemedCouponManager's sync; the older
	 * AccountWebService declares the same call).
	 */
	@GET("account.ws/accounts/{accountId}/coupons")
	Observable<RedeemedCouponsResponse> getRedeemedCoupons(
			@Path("accountId") String accountId,
			@Header("Account-Hash") String accountHash,
			@Query("maxDays") int maxDays);

	/**
	 * Here the account hash travels in the request body as an AccountHash object, not in a header.
	 */
	@PUT("account.ws/accounts/{accountId}/resendConfirmation")
	Completable resendMail(@Path("accountId") String accountId, @Body AccountHash accountHash);

	/**
	 * The flag is sent as a query parameter; for example, true produces
	 * ?performAddressValidation=true on the URL.
	 */
	@POST("account.ws/accounts/{accountId}/babywelt")
	Single<Response<BabyweltResponse>> registerBabyworld(
			@Path("accountId") final String accountId,
			@Header("Account-Hash") final String accountHash,
			@Body final BabyweltRequestDto babyworldRequest,
			@Query("performAddressValidation") final boolean performAddressValidation);

	/**
	 * Both ids go into the path. Completable means any response body is ignored and only success
	 * or error is reported.
	 */
	@DELETE("account.ws/accounts/{accountId}/children/{childId}")
	Completable unsubscribeChild(
			@Path("accountId") final String accountId,
			@Path("childId") final String childId,
			@Header("Account-Hash") final String accountHash
	);

	/**
	 * Sends the child in the body and returns the server's version of it, which may differ from
	 * childToAdd.
	 */
	@POST("account.ws/accounts/{accountId}/children")
	Single<ChildWebEntity> addChild(
			@Path("accountId") final String accountId,
			@Header("Account-Hash") final String accountHash,
			@Body final ChildWebEntity childToAdd
	);

	/**
	 * The child id in the path selects the record, while the body carries the new values.
	 */
	@PUT("account.ws/accounts/{accountId}/children/{childId}")
	Single<ChildWebEntity> updateChild(
			@Path("accountId") final String accountId,
			@Path("childId") final String childId,
			@Header("Account-Hash") final String accountHash,
			@Body final ChildWebEntity childToUpdate
	);

	/**
	 * Same PUT target as uploadUserProfile, but with the validation query and a Response wrapper
	 * around the EditAddressResponse.
	 */
	@PUT("account.ws/accounts/{accountId}")
	Single<Response<EditAddressResponse>> editAddress(
			@Path("accountId") final String accountId,
			@Header("Account-Hash") final String accountHash,
			@Query("performAddressValidation") boolean performAddressValidation,
			@Body final UserProfileEdit addressToUpdate
	);

	/**
	 * Wraps the profile in Response, so the status and headers reach the caller together with the
	 * profile.
	 */
	@GET("account.ws/accounts/{accountId}")
	Observable<Response<UserProfileWithAccountHashes>> getUserProfile(
			@Path("accountId") final String accountId,
			@Header("Account-Hash") final String accountHash
	);

	/**
	 * The campaign id is fixed in this path, whereas getLegalNotes takes it as a parameter on the
	 * same base path.
	 */
	@GET("account.ws/legalnotes/362")
	Observable<LegalNoteContainer> getRegisterLegalNotes();

	/**
	 * Needs only the email; no account id or hash is sent.
	 */
	@POST("account.ws/v2/accounts/resetPassword")
	Completable resetPassword(@Body final EmailWrapper email);

	/**
	 * With a Void body, the result comes from the response status alone.
	 */
	@POST("account.ws/v2/accounts/emailstate")
	Single<Response<Void>> validateMail(@Body final EmailWrapper emailWrapper);

	/**
	 * Concatenation gives account.ws/legalnotes/{campaignId}; for example, the id abc requests
	 * account.ws/legalnotes/abc.
	 */
	@GET(LEGAL_NOTES_PATH + "/{campaignId}")
	Single<LegalNoteContainer> getLegalNotes(@Path("campaignId") final String campaignId);

}

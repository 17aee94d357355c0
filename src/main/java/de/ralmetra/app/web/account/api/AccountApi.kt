/*
 * Declares the Retrofit calls for account work: creating accounts, reading and editing profiles
 * and addresses, children, coupons, legal notes, tokens, password changes and deletion. Retrofit
 * builds the implementation, and each suspend call makes one HTTP request relative to the client's
 * base URL. Most account-scoped calls take the accountId as a path segment together with an
 * Account-Hash header, so callers need both values. Calls that return Response<T> hand non-2xx
 * results back for the caller to inspect. Calls that return a bare body, or nothing, throw on an
 * HTTP error status.
 */
package de.ralmetra.app.web.account.api

import de.ralmetra.app.web.account.model.AccountDto
import de.ralmetra.app.web.account.model.AccountHashDto
import de.ralmetra.app.web.account.model.AdMeRequestDto
import de.ralmetra.app.web.account.model.BabyweltRequestDto
import de.ralmetra.app.web.account.model.BabyweltResponse
import de.ralmetra.app.web.account.model.ChangePasswordRequestDto
import de.ralmetra.app.web.account.model.ChildDto
import de.ralmetra.app.web.account.model.CreateAAccountRequestDto
import de.ralmetra.app.web.account.model.EditAddressResponseDto
import de.ralmetra.app.web.account.model.PhantomTokenRequestDto
import de.ralmetra.app.web.account.model.TokenResponseDto
import de.ralmetra.app.web.account.model.UserProfileDto
import de.ralmetra.app.web.account.model.UserProfileEditDto
import de.ralmetra.app.web.account.model.UserProfileWithAccountHashesDto
import de.ralmetra.app.web.account.model.WebCheckoutTokenRequestDto
import de.ralmetra.app.web.coupon.model.RedeemedCouponsResponseDto
import de.ralmetra.app.web.legal.model.LegalNoteContainerDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    @POST("accounts")
    suspend fun createAAccount(
        @Body request: CreateAAccountRequestDto,
    ): Response<AccountDto>

    /**
     * Uses the same PUT accounts/{accountId} endpoint as uploadUserProfile, but also sends the
     * performAddressValidation query flag, for example ?performAddressValidation=true. It returns
     * a Response, so error statuses come back to the caller instead of being thrown.
     */
    @PUT("accounts/{accountId}")
    suspend fun editAddress(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("performAddressValidation") performAddressValidation: Boolean,
        @Body userProfile: UserProfileEditDto,
    ): Response<EditAddressResponseDto>

    @POST("accounts/webcheckout/token")
    suspend fun getWebCheckoutToken(
        @Body requestBody: WebCheckoutTokenRequestDto,
    ): Response<TokenResponseDto>

    /**
     * The X-Triggered-By value is sent unchanged as a header. getLegalNotes, getRedeemedCoupons
     * and getUserProfile send it the same way.
     */
    @POST("accounts/token")
    suspend fun getPhantomToken(
        @Body requestBody: PhantomTokenRequestDto,
        @Header("X-Triggered-By") triggeredBy: String,
    ): Response<TokenResponseDto>

    /**
     * With no return type, the response body is discarded and an HTTP error status surfaces as an
     * exception.
     */
    @POST("accounts/{accountId}/adMe")
    suspend fun addMe(
        @Path("accountId") accountId: String,
        @Body body: AdMeRequestDto,
    )

    /**
     * Sends the same performAddressValidation query flag as editAddress. The trailing blank line
     * inside the parameter list has no effect on the request.
     */
    @POST("accounts/{accountId}/babywelt")
    suspend fun registerBabywelt(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body babyweltRequest: BabyweltRequestDto,
        @Query("performAddressValidation")
        performAddressValidation: Boolean,

    ): Response<BabyweltResponse>

    @GET("legalnotes/{campaignId}")
    suspend fun getLegalNotes(
        @Path("campaignId") campaignId: String,
        @Header("X-Triggered-By") triggeredBy: String,
    ): LegalNoteContainerDto

    /**
     * The campaign id is fixed in the path, and unlike getLegalNotes no X-Triggered-By header is
     * sent.
     */
    @GET("legalnotes/362")
    suspend fun getRegisterLegalNotes(): LegalNoteContainerDto

    @POST("accounts/{accountId}/children")
    suspend fun addChild(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body child: ChildDto,
    ): ChildDto

    @PUT("accounts/{accountId}/children/{childId}")
    suspend fun updateChild(
        @Path("accountId") accountId: String,
        @Path("childId") childId: String,
        @Header("Account-Hash") accountHash: String,
        @Body child: ChildDto,
    ): ChildDto

    /**
     * Sends a DELETE with no body. An error status throws because nothing is returned to check.
     */
    @DELETE("accounts/{accountId}/children/{childId}")
    suspend fun unsubscribeChild(
        @Path("accountId") accountId: String,
        @Path("childId") childId: String,
        @Header("Account-Hash") accountHash: String,
    )

    /**
     * maxDays becomes a query parameter, so a value of 30 is requested as
     * accounts/{accountId}/coupons?maxDays=30.
     */
    @GET("accounts/{accountId}/coupons")
    suspend fun getRedeemedCoupons(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Query("maxDays") maxDays: Int,
        @Header("X-Triggered-By") triggeredBy: String,
    ): RedeemedCouponsResponseDto

    @GET("accounts/{accountId}")
    suspend fun getUserProfile(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("X-Triggered-By") triggeredBy: String,
    ): Response<UserProfileWithAccountHashesDto>

    /**
     * Uses the same endpoint as editAddress without the validation query. The body is decoded
     * directly into UserProfileDto, so any error status throws instead of being returned.
     */
    @PUT("accounts/{accountId}")
    suspend fun uploadUserProfile(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body userProfile: UserProfileEditDto,
    ): UserProfileDto

    @PUT("accounts/password")
    suspend fun changePassword(
        @Body requestBody: ChangePasswordRequestDto,
    )

    /**
     * Unlike the other account-scoped calls here, this one sends the hash in the JSON body,
     * wrapped in AccountHashDto, rather than as an Account-Hash header.
     */
    @PUT("accounts/{accountId}/resendConfirmation")
    suspend fun resendMail(
        @Path("accountId") accountId: String,
        @Body accountHash: AccountHashDto,
    )

    /**
     * Sends the password as a request header named password. Response<Unit> lets the caller read
     * the status code, since no body is decoded.
     */
    @DELETE("accounts/{accountId}")
    suspend fun deleteAccount(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Header("password") password: String,
    ): Response<Unit>
}

/*
 * Declares a second set of Retrofit calls for login, email-state checks, registration, password
 * reset, receipt auth tokens and consent updates. login, validateMail, getReceiptAuthTokens and
 * updateConsent return Response, so callers read status codes themselves. register and
 * registerLogin decode LoginResponseDto directly and throw on error statuses. The account-scoped
 * calls take an accountId path segment plus an Account-Hash header, matching AccountApi.
 */
package de.ralmetra.app.web.account.api

import de.ralmetra.app.web.account.model.MelvafenTokenResultDto
import de.ralmetra.app.web.account.model.EmailWrapperDto
import de.ralmetra.app.web.account.model.LoginRequestDto
import de.ralmetra.app.web.account.model.LoginResponseDto
import de.ralmetra.app.web.account.model.RegisterDto
import de.ralmetra.app.web.account.model.UpdateConsentDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApiV2 {
    @POST("accounts/login")
    suspend fun login(
        @Body loginRequest: LoginRequestDto,
    ): Response<LoginResponseDto>

    /**
     * The outcome is carried only by the status code, because the body is typed Unit.
     */
    @POST("accounts/emailstate")
    suspend fun validateMail(
        @Body mail: EmailWrapperDto,
    ): Response<Unit>

    @POST("accounts")
    suspend fun register(
        @Body register: RegisterDto,
    ): LoginResponseDto

    @POST("accounts/registrationlogin")
    suspend fun registerLogin(
        @Body register: RegisterDto,
    ): LoginResponseDto

    @POST("accounts/resetPassword")
    suspend fun resetPassword(
        @Body mail: EmailWrapperDto,
    )

    /**
     * Declaring the header before the path parameter does not change the request; Retrofit places
     * each value by its annotation.
     */
    @GET("accounts/{accountId}/receipt/auth")
    suspend fun getReceiptAuthTokens(
        @Header("Account-Hash") accountHash: String,
        @Path("accountId") accountId: String,
    ): Response<MelvafenTokenResultDto>

    @PUT("accounts/{accountId}/consent")
    suspend fun updateConsent(
        @Path("accountId") accountId: String,
        @Header("Account-Hash") accountHash: String,
        @Body updateConsent: UpdateConsentDto,
    ): Response<Unit>
}

/*
 * Declares Retrofit endpoints for the signed-in user's account data, QR code and token refresh.
 * Each authenticated call takes the Authorization header value as a plain string, so the caller
 * must supply any scheme prefix.
 */
package de.melvafen.melvafen_android_sdk.base.services

import de.melvafen.melvafen_android_sdk.base.models.authentication.RefreshRequest
import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.TokenResponse
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface AuthService {

    @GET("user")
    suspend fun getUserInfo(
        @Header("Authorization") token: String
    ): MelvafenUser

    /**
     * Returns Response<Unit> so the caller can read the HTTP status, since there is no body to
     * parse.
     */
    @DELETE("user")
    suspend fun deleteCurrentUser(
        @Header("Authorization") token: String
    ): Response<Unit>

    @GET("user/qr")
    suspend fun getQRCodeData(
        @Header("Authorization") token: String
    ): QRCodeData

    /**
     * Sends no Authorization header, only the RefreshRequest body.
     */
    @POST("authentication/refresh")
    suspend fun refreshToken(
        @Body refreshRequest: RefreshRequest
    ): TokenResponse
}

/*
 * Keeps the signed-in user's tokens encrypted on the device and hands out bearer access tokens,
 * refreshing them through the auth web service when they expire. Login paths (auto login, token
 * response, token user) all end in saveToken, which stamps and encrypts the token. getAccessToken
 * then reads it back through getToken, checks the expiry, and falls back to a refresh request. Any
 * missing or unreadable token, and most failed refreshes, end in deleteAuthInformation, which
 * wipes stored data and posts an AuthChangeEvent. init must run first, because every storage call
 * reads the lateinit context.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import android.annotation.SuppressLint
import android.content.Context

import de.melvafen.melvafen_android_sdk.base.config.errors.AuthErrors
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import de.melvafen.melvafen_android_sdk.base.data.auth.AuthDatabase
import de.melvafen.melvafen_android_sdk.base.data.auth.AuthRepository
import de.melvafen.melvafen_android_sdk.base.extensions.network.safeApiCall
import de.melvafen.melvafen_android_sdk.base.extensions.user.toUserResult
import de.melvafen.melvafen_android_sdk.base.models.authentication.RefreshRequest
import de.melvafen.melvafen_android_sdk.base.models.event.AuthChangeEvent
import de.melvafen.melvafen_android_sdk.base.models.event.SuccessfulLoginEvent
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.custom.TokenResponse
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUserWithToken
import de.melvafen.melvafen_android_sdk.base.models.user.TokenUser
import de.melvafen.melvafen_android_sdk.base.repositories.TokenRepository
import de.melvafen.melvafen_android_sdk.base.repositories.UserRepository
import de.melvafen.melvafen_android_sdk.base.services.AuthService
import de.melvafen.melvafen_android_sdk.base.services.RetrofitClient
import de.melvafen.melvafen_android_sdk.base.utils.encryption.KeyStoreWrapper
import de.melvafen.melvafen_android_sdk.base.utils.encryption.TokenEncryptionUtils

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus

/**
 * Handles access token related tasks
 */
@SuppressLint("StaticFieldLeak")
object TokenProvider {

    private val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    private val apiClient by lazy { RetrofitClient.webService.create(AuthService::class.java) }
    /**
     * Set only by init; any earlier use, including the first access of authRepository, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val authRepository: AuthRepository by lazy {
        AuthRepository.getInstance(AuthDatabase.getInstance(context).authDao())
    }

    internal fun init(context: Context) {
        this.context = context

        // init KeyStoreWrapper for Token Encryption
        KeyStoreWrapper.setContext(context)
        // set Up Encryption for our Tokens
        TokenEncryptionUtils.createTokenEncryptionKey()
    }

    /**
     * Removes the token, user information and auth database data, then posts AuthChangeEvent; the
     * encryption key is updated after the stored token is deleted.
     */
    internal fun deleteAuthInformation() {
        TokenRepository.deleteToken(context)
        TokenEncryptionUtils.updateEncryptionKey()
        UserRepository.deleteUserInformation(context)
        authRepository.clearUserData()
        deleteDatabase()
    }

    private fun deleteDatabase() {
        EventBus.getDefault().post(AuthChangeEvent())
    }

    /**
     * Returns the stored token prefixed with "Bearer " while it is valid; otherwise exchanges the
     * refresh token, which may save a new token or wipe all auth data.
     */
    suspend fun getAccessToken(): ApiResult<String> {
        val tokenResponse =
            getToken() ?: return AuthErrors.NO_CURRENT_USER_RESPONSE
        if (isTokenValid(tokenResponse)) return ApiResult.Success(
            "Bearer " + tokenResponse.accessToken
        )
        return handleRefreshToken(tokenResponse.refreshToken)
    }

    /**
     * Yields null when nothing is stored or decryption fails, and clears all auth data in both
     * cases so no half-readable state is left behind.
     */
    private fun getToken(): TokenResponse? {
        val encryptedTokenProperties =
            TokenRepository.getEncryptedTokenProperties(context) ?: run {
                deleteAuthInformation()
                return null
            }
        val responseInfo = TokenEncryptionUtils.decryptToken(encryptedTokenProperties)
        responseInfo ?: run {
            deleteAuthInformation()
            return null
        }
        return responseInfo
    }

    /**
     * The user is returned as a success even when the response carries no token; in that case
     * nothing is saved and no login event is posted.
     */
    internal fun handleAutoLoginResponse(apiResult: ApiResult<MelvafenUserWithToken>): ApiResult<MelvafenUser> {
        if (apiResult is ApiResult.Success) {
            val loginData = apiResult.value
            loginData.tokenResponse?.let {
                saveToken(it)
                UserRepository.saveUserId(loginData.id, context)
                EventBus.getDefault().post(SuccessfulLoginEvent())
            }

            return ApiResult.Success(loginData.melvafenUser)
        }

        return apiResult.toUserResult()
    }

    /**
     * The token is saved before the user id is fetched, and the login event is posted even if
     * fetching the id fails.
     */
    internal suspend fun handleTokenResponse(apiResult: ApiResult<TokenResponse>): ApiResult<*> {
        return if (apiResult is ApiResult.Success) {
            saveToken(apiResult.value)
            retrieveUserId()
            EventBus.getDefault().post(SuccessfulLoginEvent())
            ApiResult.EmptySuccess
        } else {
            apiResult
        }
    }

    /**
     * Clears the previous user's data first so the new token is the only one stored; the login
     * counts only if a user-info call with it succeeds.
     */
    internal suspend fun loginTokenUser(tokenUser: TokenUser): ApiResult<*> {
        deleteAuthInformation()
        saveToken(tokenUser.toTokenResponse())
        return checkIfTokenLoginWasSuccessful()
    }

    private suspend fun checkIfTokenLoginWasSuccessful(): ApiResult<*> {
        // Calling through getAccessToken means an already expired token is refreshed here, or it
        // wipes auth data if the refresh fails.
        val accessToken = getAccessToken()
        if (accessToken !is ApiResult.Success) {
            return AuthErrors.FAILED_TOKEN_LOGIN_ERROR
        }

        val retrieveCurrentUserResult = safeApiCall(dispatcher) {
            apiClient.getUserInfo(accessToken.value)
        }
        return if (retrieveCurrentUserResult is ApiResult.Success) {
            ApiResult.EmptySuccess
        } else {
            AuthErrors.FAILED_TOKEN_LOGIN_ERROR
        }
    }

    private suspend fun handleRefreshToken(refreshToken: String): ApiResult<String> {
        val refreshTokenRetrieval = refreshToken(refreshToken)
        if (refreshTokenRetrieval is ApiResult.Success) {
            return ApiResult.Success("Bearer " + refreshTokenRetrieval.value)
        }
        // A failed refresh, other than a network error, wipes all stored auth data, so later calls
        // get NO_CURRENT_USER_RESPONSE until a new login.
        if (refreshTokenRetrieval !is ApiResult.NetworkError) deleteAuthInformation()
        return refreshTokenRetrieval
    }

    /**
     * Expiry is counted from the local save time: with created 10:00:00 and expiresIn 3600, the
     * token is valid until 11:00:00. It also needs both tokens to be non-empty. A created value
     * that is not ISO formatted makes parse throw.
     */
    private fun isTokenValid(tokenResponse: TokenResponse): Boolean {
        return (LocalDateTime.parse(tokenResponse.created)
            .plusSeconds(tokenResponse.expiresIn.toLong())
            .isAfter(LocalDateTime.now()) && tokenResponse.accessToken.isNotEmpty()
                && tokenResponse.refreshToken.isNotEmpty())
    }

    /**
     * A successful refresh is saved at once, so the next getAccessToken reads the new token
     * without another request.
     */
    private suspend fun refreshToken(refreshToken: String): ApiResult<String> {
        val refreshRequestBody = RefreshRequest(
            refreshToken,
            ApiConfig.melvafenClientId
                ?: "YOUR_DEFAULT_CLIENT_ID"
        )


        val refreshRequest = safeApiCall(dispatcher) {
            apiClient.refreshToken(refreshRequestBody)
        }
        if (refreshRequest is ApiResult.Success) {
            saveToken(refreshRequest.value)
        }
        return refreshRequest.toAccessTokenResponse()
    }

    private suspend fun retrieveUserId() {
        val currentUserRequest = AuthProvider.getUserInfo()

        if (currentUserRequest is ApiResult.Success) {
            UserRepository.saveUserId(currentUserRequest.value.id, context)
        }
    }

    private fun saveToken(tokenResponse: TokenResponse) {
        // Overwrites created with the current local time in ISO_DATE_TIME format, which
        // LocalDateTime.parse in isTokenValid reads back.
        tokenResponse.created = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
        val encryptedTokenResponse = TokenEncryptionUtils.encryptTokenResponse(tokenResponse)
        TokenRepository.setEncryptedTokenProperties(encryptedTokenResponse, context)
    }

    /**
     * Keeps only the access token from a successful response; every other result variant passes
     * through unchanged.
     */
    private fun ApiResult<TokenResponse>.toAccessTokenResponse(): ApiResult<String> {
        return when (this) {
            is ApiResult.Success -> {
                val body: TokenResponse = this.value
                ApiResult.Success(body.accessToken)
            }

            is ApiResult.EmptySuccess -> this
            is ApiResult.GenericError -> this
            is ApiResult.NetworkError -> this
        }
    }
}

/*
 * Provides the SDK's account operations: reading user info and QR-code data, deleting the account,
 * logging in a token user and logging out. Each authenticated call first asks TokenProvider for an
 * access token. On success it calls AuthService on the IO dispatcher through safeApiCall;
 * otherwise the token failure is converted to the method's result type. Fetched user and QR data
 * are saved in AuthRepository, and callers can read them back with useCache. init must set context
 * before getUserId or any call that touches the repository.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import de.melvafen.melvafen_android_sdk.base.data.auth.AuthDatabase
import de.melvafen.melvafen_android_sdk.base.data.auth.AuthRepository
import de.melvafen.melvafen_android_sdk.base.extensions.network.safeApiCall
import de.melvafen.melvafen_android_sdk.base.extensions.network.toTypeResult
import de.melvafen.melvafen_android_sdk.base.models.network.response.ApiResult
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData
import de.melvafen.melvafen_android_sdk.base.models.user.TokenUser
import de.melvafen.melvafen_android_sdk.base.repositories.UserRepository
import de.melvafen.melvafen_android_sdk.base.services.AuthService
import de.melvafen.melvafen_android_sdk.base.services.RetrofitClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@SuppressLint("StaticFieldLeak")
object AuthProvider {

    @SuppressLint("StaticFieldLeak")
    internal lateinit var context: Context

    /**
     * Created on first use, so reaching it before init throws because the lateinit context is
     * still unset.
     */
    private val authRepository: AuthRepository by lazy {
        AuthRepository.getInstance(AuthDatabase.getInstance(context).authDao())
    }

    private val dispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    internal val client: AuthService by lazy {
        RetrofitClient.webService.create(AuthService::class.java)
    }

    /**
     * Replacing the context later does not rebuild an already created repository.
     */
    internal fun init(context: Context) {
        this.context = context
    }

    fun getUserId(): String? = UserRepository.getUserId(context)

    /**
     * Only clears stored auth information; cached user and QR data in the repository are left as
     * they are.
     */
    fun logoutUser() {
        Log.i("[Melvafen SDK]", "user signs out")
        TokenProvider.deleteAuthInformation()
    }

    /**
     * Ignores all its arguments, makes no request and always returns EmptySuccess.
     */
    @Deprecated("")
    suspend fun loginUser(
        email: String,
        password: String,
        deleteCurrentTokenOnFailure: Boolean = true
    ): ApiResult<*> {
        return ApiResult.EmptySuccess
    }

    suspend fun loginTokenUser(tokenUser: TokenUser): ApiResult<*> {
        Log.i("[Melvafen SDK]", "Login token user")
        return TokenProvider.loginTokenUser(tokenUser)
    }

    suspend fun deleteUser(): ApiResult<*> {
        val accessToken = TokenProvider.getAccessToken()
        Log.i("[Melvafen SDK]", "user was deleted")
        // A failed token lookup is retyped to Any, so the caller gets the token error rather than
        // a delete result.
        return if (accessToken is ApiResult.Success) {
            dispatcher.safeApiCall(
                false,
                call = { client.deleteCurrentUser(accessToken.value) }
            )
        } else accessToken.toTypeResult(Any::class)
    }

    suspend fun getQRCodeData(
        useCache: Boolean = false,
    ): ApiResult<QRCodeData> {
        val accessToken = TokenProvider.getAccessToken()
        Log.i("[Melvafen SDK]", "get QR-Code Data")
        return if (accessToken is ApiResult.Success) {
            // A valid token is still required even when reading from cache; a missing cached value
            // falls through to a network fetch.
            if (useCache) {
                val cachedQRCodeData = authRepository.getQRCodeData()
                if (cachedQRCodeData != null) {
                    return ApiResult.Success(cachedQRCodeData)
                }
            }
            val getQRCodeData = dispatcher.safeApiCall(
                call = { client.getQRCodeData(accessToken.value) }
            )
            // Only successful responses overwrite the cache, so a failed fetch keeps older data
            // for later cached reads.
            if (getQRCodeData is ApiResult.Success) {
                authRepository.updateQRCodeData(getQRCodeData.value)
            }
            getQRCodeData
        } else accessToken.toTypeResult(QRCodeData::class)
    }

    /**
     * Follows the same token, cache, fetch and store order as getQRCodeData, using the user data
     * cache.
     */
    suspend fun getUserInfo(useCache: Boolean = false): ApiResult<MelvafenUser> {
        val accessToken = TokenProvider.getAccessToken()
        Log.i("[Melvafen SDK]", "Tried to get user info")
        return if (accessToken is ApiResult.Success) {
            if (useCache) {
                val cachedUserData = authRepository.getUserData()
                if (cachedUserData != null) {
                    return ApiResult.Success(cachedUserData)
                }
            }
            val getUserInfo = dispatcher.safeApiCall(
                call = { client.getUserInfo(accessToken.value) }
            )
            if (getUserInfo is ApiResult.Success) {
                authRepository.updateUserData(getUserInfo.value)
            }
            getUserInfo
        } else accessToken.toTypeResult(MelvafenUser::class)
    }

}

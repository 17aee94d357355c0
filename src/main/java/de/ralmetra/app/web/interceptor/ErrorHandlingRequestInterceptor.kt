/*
 * Turns server responses into app-wide reactions for every HTTP call. Remote config is checked
 * first: active maintenance, or shopping maintenance on a shopping path, produces a synthetic
 * empty 503 without contacting the server. The status then drives handlers: 401 may retry once
 * with a fresh token, 403 and the own-account 404 clear the account and open maintenance, 426
 * opens the upgrade screen, and 503 opens maintenance. Clearing, logout and token retrieval are
 * injected through the setters; any left null is skipped.
 */
package de.ralmetra.app.web.interceptor

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.main.UpgradeRequiredActivity
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.MainDispatcher
import io.reactivex.Completable
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

@Singleton
class ErrorHandlingRequestInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private var accountInfo: AccountInfo?,
    private val remoteConfigHolder: RemoteConfigRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : Interceptor {

    /**
     * Awaited by clearAccount; when null, clearing is skipped but the maintenance screen still
     * opens.
     */
    private var clearAccountCompletable: Completable? = null

    private var logoutCompletable: Completable? = null

    /**
     * Supplies the Authorization value for the single 401 retry; when null, a 401 is returned
     * unchanged.
     */
    private var retrievePhantomTokenListener:
            (suspend () -> String)? = null

    /**
     * Matched as prefixes of the encoded path, so "/cart-api/items" counts but "/v1/cart-api/"
     * does not.
     */
    private val shoppingApis = listOf(
        "/cart-api/",
        "/search-api/",
        "/search.ws/",
        "/product-api/",
        "/order-history-api/"
    ).toSet()

    fun setClearAccountCompletable(clearAccountCompletable: Completable?) {
        this.clearAccountCompletable = clearAccountCompletable
    }

    fun setLogoutCompletable(logoutCompletable: Completable?) {
        this.logoutCompletable = logoutCompletable
    }

    fun setRetrievePhantomTokenListener(retrievePhantomTokenListener: (suspend () -> String)?) {
        this.retrievePhantomTokenListener = retrievePhantomTokenListener
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.encodedPath

        val isShoppingApi = shoppingApis.any { shoppingPath ->
            url.startsWith(shoppingPath)
        }

        // Read on each request, so a maintenance toggle applies to the next call.
        val config = remoteConfigHolder.getRemoteConfig()
        // General maintenance is checked before shopping maintenance; both branches skip
        // chain.proceed.
        val response = when {
            config.maintenance.isActive -> {
                Response.Builder()
                    .request(request)
                    .code(503)
                    .protocol(Protocol.HTTP_2)
                    .message("Maintenance is active")
                    .body("".toResponseBody("application/json".toMediaType()))
                    .build()
            }

            config.shoppingMaintenance.isActive && isShoppingApi -> {
                Response.Builder()
                    .request(request)
                    .code(503)
                    .protocol(Protocol.HTTP_2)
                    .message("Shopping Maintenance is active")
                    .body("".toResponseBody("application/json".toMediaType()))
                    .build()
            }

            else -> chain.proceed(request)
        }

        // Synthetic 503s go through the same handling. A "/cart-api/x" call during maintenance
        // gets 503, which is ignorable for shopping APIs and only logged. An "/account.ws/" call
        // gets 503 and opens the maintenance screen.
        val code = response.code
        // Such errors are ignored for shopping API calls.
        if (isShoppingApi && isCodeIgnorableForShoppingApi(code)) {
            Timber.d("Ignoring $code error, because $url is a shopping API.")
        } else {
            when (code) {
                /* 401 errors need explicit handle */
                401 -> return handleUnauthorized(response, chain, request)
                403 -> handleForbiddenError()
                426 -> handleUpgradeRequired(response)
                503 -> handleUnavailableError()
            }
        }

        // if customer not available anymore
        if (url == "/account.ws/accounts/" + accountInfo!!.accountId &&
            response.code == 404 &&
            request.method == "GET"
        ) {
            // A GET 404 on exactly "/account.ws/accounts/<accountId>" is treated like a 403, yet
            // the original response is still returned.
            handleNotFoundError()
        }

        // Handlers only schedule side effects, so every code except 401 returns the unmodified
        // response.
        return response
    }

    private fun handleUnauthorized(
        proceededResponse:
        Response, chain: Interceptor.Chain,
        request: Request
    ): Response {
        val requestPath = request.url.encodedPath
        // Only paths handled by OcmAuthorizationInterceptor and the webcheckout token call are
        // retried; other 401s pass through.
        val interceptedPaths = OcmAuthorizationInterceptor.INTERCEPTED_PATHS.any { path ->
            requestPath.startsWith(
                path,
                true
            )
        }
        val getTokenCall = requestPath.startsWith(
            "/account.ws/accounts/webcheckout/token",
            ignoreCase = true
        )

        if (interceptedPaths || getTokenCall) {
            retrievePhantomTokenListener?.let {
                val retryRequest = try {
                    // Blocks the OkHttp thread until the suspend listener returns, because
                    // intercept cannot suspend.
                    val phantomToken = runBlocking(EmptyCoroutineContext) {
                        it.invoke()
                    }
                    val newRequest = request.newBuilder()
                        .header(
                            "Authorization",
                            phantomToken
                        )
                        .build()
                    // Closed only once a token is obtained and the response is being replaced; on
                    // failure it stays open and is returned.
                    proceededResponse.close()
                    newRequest
                } catch (e: Exception) {
                    Timber.e(
                        e,
                        "Retrieve new phantom token failed"
                    )
                    return proceededResponse
                }
                // Outside the try, so a failure of the retry itself propagates to the caller.
                return chain.proceed(retryRequest)
            }
            return proceededResponse
        }
        return proceededResponse
    }

    private fun handleForbiddenError() {
        // Runs outside the request thread. The account is cleared first, then the maintenance
        // screen starts on the main dispatcher.
        applicationScope.launch {
            clearAccount()
            withContext(mainDispatcher) {
                context.startActivity(
                    MaintenanceActivity.createIntent(context)
                )
            }
        }
    }

    private fun handleNotFoundError() {
        handleForbiddenError()
    }

    private fun handleUnavailableError() {
        // The isRunning guard keeps repeated 503s from stacking maintenance screens.
        if (!MaintenanceActivity.isRunning) {
            context.startActivity(
                MaintenanceActivity.createIntent(context)
            )
        }
    }

    private fun handleUpgradeRequired(response: Response) {

        applicationScope.launch {
            // toBoolean ignores case and yields false for other text. A missing header also means
            // no logout.
            val isLogoutRequired = response.headers["Logout-Required"]
                ?.toBoolean() ?: false
            if (isLogoutRequired) {
                logout()
                // Written only after logout completes or fails, because logout is awaited first.
                sharedPreferences.edit()
                    .putBoolean(FLAG_LOGIN_REQUIRED_AFTER_FORCED_UPDATE, true).apply()
            }

            withContext(mainDispatcher) {
                val intent = context.createIntent(
                    UpgradeRequiredActivity::class.java,
                    IntentFlag.NEW_TASK
                )
                // The wallet is shown only when the user stays logged in.
                intent.putExtra("show wallet", !isLogoutRequired)
                context.startActivity(intent)
            }
        }

    }

    /**
     * Upgrade required (426), forbidden (403) and maintenance (503) responses
     * are not treated as errors for shopping APIs.
     */
    private fun isCodeIgnorableForShoppingApi(code: Int): Boolean =
        code == 426 || code == 403 || code == 503

    @VisibleForTesting
    suspend fun clearAccount() {
        // Failures are logged and swallowed so the maintenance screen still opens.
        try {
            clearAccountCompletable?.await()
        } catch (e: Exception) {
            // Rethrown so cancellation of the launching coroutine propagates instead of being
            // logged as a failure.
            if (e is CancellationException) {
                throw e
            }
            Timber.e(e, "Clearing account failed")
        }
    }

    @VisibleForTesting
    suspend fun logout() {
        // Same pattern as clearAccount: a failed logout still lets the flag write and the upgrade
        // screen proceed.
        try {
            logoutCompletable?.await()
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Timber.e(e, "Logout failed")
        }
    }

    companion object {
        /**
         * Set to true by the 426 handler when the server forces a logout along with the upgrade.
         */
        const val FLAG_LOGIN_REQUIRED_AFTER_FORCED_UPDATE = "loginRequiredAfterForcedUpdated"
    }
}

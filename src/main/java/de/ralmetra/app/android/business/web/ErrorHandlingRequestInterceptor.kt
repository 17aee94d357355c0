/*
 * Intercepts every HTTP call to apply app-wide reactions to its status. While remote config
 * reports maintenance, it answers with a locally built 503 and skips the network; otherwise it
 * proceeds and inspects the response code. Shopping API paths are exempt from 403, 426 and 503
 * handling. A 503 opens the maintenance screen, a 426 may log out and then opens the upgrade
 * screen, a 401 on two cart paths is retried once with a fresh phantom token, and a 403 or a 404
 * on the user's own account forces a logout. The callbacks logoutAction, completable and
 * phantomTokenProvider are set from outside and skipped while null.
 */
package de.ralmetra.app.android.business.web

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.models.config.RemoteConfig
import de.ralmetra.app.android.ui.main.MaintenanceActivity
import de.ralmetra.app.android.ui.main.UpgradeRequiredActivity
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.business.repository.RemoteConfigRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain

import timber.log.Timber

/**
 * This interceptor does global error handling. For example, it logs out a user if 403 FORBIDDEN is returned by the API.
 */
@Singleton
class ErrorHandlingRequestInterceptor @Inject constructor(
    @ApplicationContext private val context: Context?,
    private val sharedPreferences: SharedPreferences,
    private val accountInfo: AccountInfo?,
    private val remoteConfigHolder: RemoteConfigRepository
) : Interceptor {

    /**
     * Is called on FORBIDDEN or when a user must log out for other reasons.
     * Runs the stored logout callback and opens the splash screen with the forced logout dialog.
     */
    private fun forceLogout() {
        // A logout callback that throws is only printed, so the splash screen below still opens.
        logoutAction?.let {
            try {
                it.run()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        context!!.startActivity(SplashScreen.Intents.createIntent(context).apply {
            putExtra(EXTRA_SHOW_FORCED_LOGOUT_DIALOG, true)
        })
    }

    /**
     * Set from outside and run by forceLogout before the splash screen opens; nothing runs while
     * it is null.
     */
    var logoutAction: Action? = null

    /**
     * Collects each subscription started by the 426 branch.
     */
    private val disposables = CompositeDisposable()

    /**
     * Logout work run by the 426 branch when Logout-Required is true; null counts as a logout that
     * has already completed.
     */
    var completable: Completable? = null

    /**
     * URL path prefixes of the shopping APIs, whose 403, 426 and 503 responses are ignored
     */
    private val shoppingPrefixes = setOf<String>(
        "/cart-api/",
        "/search-api/",
        "/product-api/"
    )

    /**
     * Supplies a fresh Authorization value for the 401 retry; if it throws, the error is logged
     * and treated as no token.
     */
    var phantomTokenProvider: (() -> String)? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val urlPath = request.url.encodedPath
        // Example: "/cart-api/v1/items" matches "/cart-api/", but "/cart-api" without the trailing
        // slash matches none of the prefixes.
        val isShoppingApiCall = shoppingPrefixes.any { urlPath.startsWith(it) }
        val remoteConfig = remoteConfigHolder.remoteConfig ?: RemoteConfig.DEFAULT
        val response = when {
            // Global maintenance takes priority and no request reaches the network; shopping
            // maintenance only blocks the three shopping prefixes.
            remoteConfig.maintenance.isActive -> getMaintenanceResponse(request, "Maintenance is active")
            remoteConfig.shoppingMaintenance.isActive && isShoppingApiCall ->
                getMaintenanceResponse(request, "Shopping Maintenance is active")
            else -> realChain.proceed(request)
        }
        val code = response.code

        // Returning early also means a locally built maintenance 503 for a shopping path opens no
        // maintenance screen and triggers no logout.
        if (isShoppingApiCall && (code == 426 || code == 403 || code == 503)) {
            Timber.d("Ignoring $code error, because $urlPath is a shopping API.")
            return response
        }

        when (code) {
            503 -> {
                // Opens the maintenance screen only while it is not already marked as running, so
                // repeated 503s do not stack it.
                if (!MaintenanceActivity.isRunning) {
                    context!!.startActivity(
                        context.createIntent(
                            MaintenanceActivity::class.java,
                            IntentFlag.NEW_TASK
                        )
                    )
                }
            }
            // String?.toBoolean gives true only for the text "true" in any letter case, so a
            // missing Logout-Required header means no logout and the Single emits false.
            426 -> {
                // upgrade required
                Single.just(response.header("Logout-Required").toBoolean())
                    .flatMap {
                        if (it) {
                            // logout first
                            (completable ?: Completable.complete())
                                .doOnComplete {
                                    // commit = true writes synchronously on the computation
                                    // thread, so the flag is stored before true is emitted to the
                                    // main thread.
                                    sharedPreferences.edit(commit = true) {
                                        // (The flag key of the newer web.interceptor version of this
                                        // 426 handling; no Const class is in the tree.)
                                        putBoolean(
                                            de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor.FLAG_LOGIN_REQUIRED_AFTER_FORCED_UPDATE,
                                            true
                                        )
                                    }
                                }
                                .doOnError {
                                    // A failed logout is logged and then swallowed by
                                    // onErrorComplete, so the flag stays unset but the upgrade
                                    // screen still opens with true.
                                    Timber.e(it)
                                }
                                .onErrorComplete()
                                .toSingleDefault(true)
                        } else {
                            return@flatMap Single.just(false)
                        }
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            context!!.startActivity(
                                context.createIntent(
                                    UpgradeRequiredActivity::class.java,
                                    IntentFlag.NEW_TASK
                                ).apply {
                                    // The wallet is offered only when no logout was required;
                                    // after a logout this extra is false.
                                    putExtra(EXTRA_KEY_SHOW_WALLET, it.not())
                                }
                            )
                        },
                        {
                            Timber.e(it)
                        })
                        .run(disposables::add)
            }
            401 -> {
                // unauthorized
                phantomTokenProvider?.let {
                    // Only these two paths are retried; any other 401 falls through and is
                    // returned unchanged.
                    if (request.url.encodedPath.startsWith("/cart-api/v1") ||
                        request.url.encodedPath
                            .startsWith("/account.ws/accounts/webcheckout/token")
                    ) {
                        val token = try {
                            it.invoke()
                        } catch (t: Exception) {
                            Timber.e("Retrieve new phantom token failed", t)
                            null
                        }
                        if (token != null) {
                            // The first response is closed before proceed runs a second time on
                            // the same chain.
                            response.close()
                            val newRequest = request.newBuilder()
                                .header(AUTHORIZATION, token)
                                .build()
                            // The retried response is returned as is, so it passes neither through
                            // this 401 branch again nor through the account 404 check below.
                            return (chain as RealInterceptorChain).proceed(newRequest)
                        }
                    }
                }
            }
            403 -> {
                // forbidden
                forceLogout()
            }
        }

        // A 404 from a GET on "/account.ws/accounts/" followed by the signed-in accountId is
        // treated as a deleted account.
        if (urlPath == "/account.ws/accounts/" + accountInfo!!.accountId && code == 404 && request.method == "GET") {
            // user account has been deleted
            forceLogout()
        }
        return response
    }

    /**
     * Builds a 503 locally with an empty JSON body; the request, protocol, code and message are
     * all set because OkHttp's Response.Builder requires them.
     */
    private fun getMaintenanceResponse(request: okhttp3.Request, message: String) =
        Response.Builder()
            .request(request)
            .code(HttpURLConnection.HTTP_UNAVAILABLE)
            .protocol(Protocol.HTTP_2)
            .message(message)
            .body("".toResponseBody("application/json".toMediaType()))
            .build()

    /**
     * Intent extra keys used by forceLogout and the 426 branch, plus the header that the 401 retry
     * replaces.
     */
    companion object {
        private const val EXTRA_SHOW_FORCED_LOGOUT_DIALOG = "show forced logout dialog"
        private const val EXTRA_KEY_SHOW_WALLET = "show wallet"
        private const val AUTHORIZATION = "Authorization"
    }

}

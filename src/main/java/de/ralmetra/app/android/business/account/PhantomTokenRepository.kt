/*
 * Keeps a phantom token in the key-value store under "phantomToken", fetching a new one from the
 * account API with the stored account id and hash when none is stored or a refresh is asked for.
 * At construction it hooks into two interceptors: one gets the token from here, the other asks for
 * a new one. As a sync component it wants a sync only while no token is stored, and each sync
 * fetches a fresh token.
 */
package de.ralmetra.app.android.business.account

import javax.inject.Inject
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.web.account.api.AccountApi
import de.ralmetra.app.web.account.model.PhantomTokenRequestDto
import de.ralmetra.app.web.account.model.TokenResponseDto
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor
import de.ralmetra.app.web.interceptor.OcmAuthorizationInterceptor
import de.ralmetra.app.web.successBodyOrThrow
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class PhantomTokenRepository @Inject constructor(
    private val kvs: KeyValueStore,
    private val accountApi: AccountApi,
    private val accountInfo: AccountInfo,
    ocmAuthorizationInterceptor: OcmAuthorizationInterceptor,
    errorHandlingRequestInterceptor: ErrorHandlingRequestInterceptor
) : SyncComponent {

    init {
        // The authorization interceptor gets its token through getOrRetrieveToken, so a request
        // made while nothing is stored first waits for a fetch.
        ocmAuthorizationInterceptor.setPhantomTokenSupplier(::getOrRetrieveToken)
        // This listener always fetches and stores a new token, replacing whatever is stored.
        errorHandlingRequestInterceptor.setRetrievePhantomTokenListener {
            retrieveNewToken(Trigger.Undefined)
        }
    }

    // A sync is only needed while no token is stored.
    override fun shouldRunSync(): Single<Boolean> = rxSingle {
        kvs.observeString("phantomToken")
            .first() == null
    }

    /**
     * Two hours, i.e. 7,200,000 ms.
     */
    override fun getSyncIntervalMillis() = TimeUnit.HOURS.toMillis(2L)

    /**
     * Reads only the current stored value; when it is null, the fetched token is returned and
     * stored.
     */
    suspend fun getOrRetrieveToken(): String =
        kvs.observeString("phantomToken")
            .first() ?: retrieveNewToken(Trigger.Undefined)

    /**
     * Fetches and stores a new token whatever is stored. (Used by
     * AccountRepository.createAAccount, which refreshes the token after a new account.)
     */
    suspend fun refresh(): String = retrieveNewToken(Trigger.Undefined)

    private suspend fun retrieveNewToken(trigger: Trigger): String {
        try {
            // Missing account data raises an IllegalStateException here, which the catch below
            // wraps.
            val data = checkNotNull(accountInfo.getData()) {
                "No account data available to retrieve new token."
            }

            val body = PhantomTokenRequestDto(
                accountId = data.accountId,
                accountHash = data.accountHash
            )
            val tokenResponseDto: TokenResponseDto =
                accountApi.getPhantomToken(body, triggeredBy = trigger.value).successBodyOrThrow()

            val newToken = checkNotNull(tokenResponseDto.token) {
                "Got no token in otherwise successful response."
            }

            // Storing the token lets later requests reuse it and makes shouldRunSync report false.
            kvs.putString("phantomToken", newToken)

            return newToken
        } catch (exception: Exception) {
            // Cancellation is rethrown unwrapped so coroutine cancellation still propagates; every
            // other failure becomes a PhantomTokenException.
            if (exception is CancellationException) {
                throw exception
            } else {
                throw PhantomTokenException(exception)
            }
        }
    }

    override fun runSync(force: Boolean, source: SyncSource): Completable = rxCompletable {
        // The sync source is passed as the trigger, so its value is sent as triggeredBy.
        retrieveNewToken(source)
    }
}

/*
 * Reports this device's ad id status for the current account to the backend and remembers the last
 * request that went through. Once constructed, the singleton collects ad id updates in the
 * application scope and sends each one through a mutex, so only one send runs at a time. A file
 * DataStore keeps the last successful request, and an identical request is skipped. Failures other
 * than cancellation are logged, not thrown.
 */
package de.ralmetra.app.android.business

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import de.ralmetra.toolbox.di.ApplicationScope
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.web.account.model.AdMeRequestDto
import de.ralmetra.app.web.rx2.LegacyAccountApi
import de.ralmetra.toolbox.storage.datastore.serializationDataStore
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@Singleton
class AdMeController @Inject constructor(
    private val accountInfo: AccountInfo,
    private val legacyAccountApi: LegacyAccountApi,
    @ApplicationScope private val scope: CoroutineScope,
    private val googleAdId: GoogleAdId,
    @ApplicationContext private val context: Context,
) {
    /**
     * Ensure only one request for `adMe` is sent at a time.
     */
    private val mutex = Mutex()

    init {
        scope.launch {
            // collectLatest cancels a send that is still waiting on the lock or the account data
            // as soon as a newer ad id value arrives, so only the latest value gets sent.
            googleAdId.observeInfo().collectLatest { info ->
                sendAdMe(info)
            }
        }
    }

    private suspend fun sendAdMe(info: GoogleAdId.Info) {
        mutex.withLock {
            try {
                // With no account data there is nothing to report, so the method returns without
                // touching the stored request.
                val data = accountInfo.getData() ?: return
                // Finish sending and storing the request even if the caller gets cancelled
                withContext(NonCancellable) {
                    val newRequest = when (info) {
                        is GoogleAdId.Info.Pending -> return@withContext
                        // Without the in-app consent the ad id is withheld and AdMe reported off.
                        is GoogleAdId.Info.Exposable -> if (isAdMeEnabled) AdMeRequestDto(data.accountHash, info.id, true)
                            else AdMeRequestDto(data.accountHash, "", false)
                        is GoogleAdId.Info.Hidden -> AdMeRequestDto(data.accountHash, "", false)
                    }

                    val store = context.lastAdMeRequestStore
                    // Skip if this exact request was already sent
                    if (store.data.first().request == newRequest) {
                        return@withContext
                    }

                    // The stored request is replaced only after the call succeeds, so after a
                    // failure the next attempt compares unequal and sends again.
                    legacyAccountApi.adMe(data.accountId, newRequest).await()
                    store.updateData { LastAdMeRequest(newRequest) }
                }
            } catch (exception: Exception) {
                // Rethrowing keeps cancellation from collectLatest or the caller's timeout
                // working. Every other exception is swallowed, so the collector keeps running.
                if (exception is CancellationException) throw exception
                FirebaseCrashlytics.getInstance().recordException(exception)
                Timber.e(exception, "Sending adMe failed, try next time")
            }
        }
    }

    /**
     * The in-app AdMe consent (the older version's "adMeEnabled" flag, account-scoped). Until the
     * user decides, AdMe follows the ad id alone, as it does without the flag.
     */
    val isAdMeEnabled: Boolean
        get() = runBlocking { accountInfo.store.observe(ADME_ENABLED_KEY, true).first() }

    /** Stores the consent; the next sendAdMe reports it. */
    fun setConsentGiven(allowed: Boolean) {
        // runBlocking blocks the calling thread until the write is done, so the getter reads the
        // new value right after this returns.
        runBlocking { accountInfo.store.put(ADME_ENABLED_KEY, allowed) }
    }

    suspend fun sendAdMe() {
        // firstOrNull also yields null if the flow completes without emitting, and that case is
        // reported the same way as a timeout.
        val info = withTimeoutOrNull(10_000L) {
            googleAdId.observeInfo().firstOrNull()
        }
        if (info == null) {
            // The lock state in the message shows whether another send was holding the mutex
            // during the wait.
            val exception = IllegalStateException("Timeout while getting Google Ad ID to send AdMe. Mutex is ${if (mutex.isLocked) "locked" else "not locked"}.")
            FirebaseCrashlytics.getInstance().recordException(exception)
            Timber.e(exception)
            return
        }
        // This timeout also covers waiting on the mutex. If it fires while the NonCancellable
        // block is running, that block still finishes before null comes back, so a send can
        // succeed and still be logged as a timeout.
        withTimeoutOrNull(10_000L) {
            sendAdMe(info)
            // The block returns true so that null can only come from the timeout.
            true
        } ?: run {
            val exception = IllegalStateException("Timeout while sending AdMe. Mutex is ${if (mutex.isLocked) "locked" else "not locked"}.")
            FirebaseCrashlytics.getInstance().recordException(exception)
            Timber.e(exception)
            return
        }
    }

    private companion object {
        /**
         * This key is read from the account-scoped store with a default of true, so AdMe stays on
         * until the user decides.
         */
        const val ADME_ENABLED_KEY = "adMeEnabled"
    }
}

/**
 * An empty LastAdMeRequest is both the initial value and the replacement when the JSON file is
 * corrupt.
 */
internal val Context.lastAdMeRequestStore: DataStore<LastAdMeRequest> by serializationDataStore(
    "adMeRequest.json",
    ReplaceFileCorruptionHandler { LastAdMeRequest() }
) { LastAdMeRequest() }

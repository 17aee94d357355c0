/*
 * Keeps one RemoteConfig in a local store and refreshes it by combining a static config.json
 * loaded through RemoteConfigApi with Firebase Remote Config values through RemoteConfigFactory.
 * Readers use stateFlow, which falls back to RemoteConfig.defaults, while refresh, refreshAndWait
 * and Firebase's realtime update listener all go through internalRefreshAndWait. That method runs
 * under a mutex, skips work while the stored copy is under a minute old unless forced, fetches
 * both sources in parallel and writes the result with a new timestamp.
 */
package de.ralmetra.app.core.remoteconfig.impl

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.RemoteConfigRepository
import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigApi
import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigDto
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * The scope passed in runs fire-and-forget refreshes, listener-triggered refreshes and both
 * parallel fetches, so cancelling it stops all of them.
 */
public class RsmRemoteConfigRepository(
    private val context: Context,
    private val factory: RemoteConfigFactory,
    private val api: RemoteConfigApi,
    @JvmField internal val scope: CoroutineScope,
) : RemoteConfigRepository {

    /**
     * Gives each refresh attempt a number so its log lines can be matched up when attempts
     * overlap.
     */
    private val refreshCounter = AtomicInteger(0)
    /**
     * Makes refreshes run one at a time, so a waiting caller reads the timestamp its predecessor
     * wrote.
     */
    private val mutex = Mutex()
    private val staleAfter: Duration = 1.minutes

    /**
     * A store without a cached config emits RemoteConfig.defaults, so every reader gets a value
     * before any refresh succeeds.
     */
    internal val stateFlow: Flow<RemoteConfig> = context.store
        .data
        .map { it.cachedConfig ?: RemoteConfig.defaults }

    /**
     * Runs once per repository instance and configures the shared Firebase.remoteConfig instance.
     */
    init {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = 5.minutes.inWholeSeconds
                },
            )
            addOnConfigUpdateListener(
                object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        // A realtime update is forced, so it refetches even when the stored config
                        // is still fresh.
                        activate().addOnSuccessListener {
                            scope.launch { refreshAndWait(force = true) }
                        }
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {
                        Timber.w(error, "Config update error with code: %s", error.code)
                    }
                },
            )
        }
    }

    override val state: Flow<RemoteConfig>
        get() = stateFlow

    /**
     * Blocks the calling thread until the store emits its current value.
     */
    override fun getRemoteConfig(): RemoteConfig = runBlocking { stateFlow.first() }

    override suspend fun refreshAndWait(force: Boolean): RemoteConfig {
        internalRefreshAndWait(force)
        return stateFlow.first()
    }

    /**
     * Skips the value that is current at collection time and emits only later store changes.
     */
    override fun observeConfig(): Flow<RemoteConfig> = stateFlow.drop(1)

    override fun refresh() {
        Timber.d("Remote config refresh has been triggered, but not waiting for result.")
        scope.launch { refreshAndWait(force = false) }
    }

    /**
     * Waits up to five seconds for a fetch, then returns Firebase.remoteConfig.all in every case:
     * success, failure, throttling or timeout.
     */
    private suspend fun refreshFirebase(): Map<String, FirebaseRemoteConfigValue> =
        withTimeoutOrNull(5.seconds) {
            suspendCoroutine<Unit> { continuation ->
                val remoteConfig = Firebase.remoteConfig

                try {
                    remoteConfig
                        .fetch()
                        .addOnCompleteListener { continuation.resume(Unit) }
                } catch (ex: FirebaseRemoteConfigFetchThrottledException) {
                    Timber.d(ex, "Ignoring throttled exception from Firebase.")
                    continuation.resume(Unit)
                }
            }
        }.also {
            if (it == null) {
                Timber.w("Timeout while fetching Firebase remote config.")
            }
        }.let { Firebase.remoteConfig.all }

    /**
     * A timeout or any non-cancellation exception yields null, and the caller then keeps the
     * cached config.
     */
    private suspend fun refreshWebOrNull(): RemoteConfigDto? = try {
        withTimeoutOrNull(5.seconds) {
            api.load("config.json")
        }.also {
            if (it == null) {
                Timber.w("Timeout while fetching static remote config.")
            } else {
                Timber.d("Static remote config fetched successfully.")
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being logged as a load
        // failure.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error while fetching static remote config.")
        null
    }

    private suspend fun internalRefreshAndWait(force: Boolean) {
        val refreshIndex = refreshCounter.getAndIncrement()
        Timber.d("[%s] Remote config refresh has been triggered with force = %b", refreshIndex, force)
        try {
            mutex.withLock {
                // Read inside the lock so a caller that waited sees the timestamp written by the
                // refresh before it.
                val stored = context.store.data.first()
                val storedLastWrite = stored.lastWrite
                val storedRemoteConfig = stored.cachedConfig
                val now = Clock.System.now()
                // The stored copy counts as fresh when written within staleAfter. For example,
                // written 45 seconds ago it is fresh, so the call returns early; written 90
                // seconds ago it is refetched.
                if (!force && storedRemoteConfig != null && storedLastWrite != null && storedLastWrite + staleAfter >= now) {
                    Timber.d("[%s] Remote config is still fresh. Returning cached value.", refreshIndex)
                    return
                }
                Timber.d(
                    "[%s] Starting remote config refresh, because current one is considered stale or was forced (%b)",
                    refreshIndex,
                    force,
                )

                // Both fetches start before either is awaited, so the wait is bounded by the
                // slower one, not their sum.
                val firebaseDeferred = scope.async { refreshFirebase() }
                val webDeferred = scope.async { refreshWebOrNull() }
                val webConfig = webDeferred.await()

                val firebaseConfig = firebaseDeferred.await()

                // The Firebase values are only used when the web config arrived.
                if (webConfig == null) {
                    Timber.w("[%s] Failed to fetch static remote config.", refreshIndex)
                    if (storedRemoteConfig != null) {
                        Timber.d("[%s] Using cached remote config.", refreshIndex)
                        // Rewriting the old config with the current time restarts the staleness
                        // window, so non-forced refreshes within the next minute do not retry.
                        context.store.updateData { StoredRemoteConfig(now, storedRemoteConfig) }
                    } else {
                        Timber.d("[%s] Using default remote config.", refreshIndex)
                        // Storing null makes stateFlow emit RemoteConfig.defaults.
                        context.store.updateData { StoredRemoteConfig(now, null) }
                    }
                } else {
                    val remoteConfig = factory.createRemoteConfig(webConfig, firebaseConfig)
                    Timber.d("[%s] Remote config refreshed successfully.", refreshIndex)
                    context.store.updateData { StoredRemoteConfig(now, remoteConfig) }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other failures are only logged, so refreshAndWait still returns whatever the store
            // holds.
            Timber.e(e, "[%s] Unexpected error during refresh process.", refreshIndex)
        }
    }
}

/*
 * Holds the app's remote configuration, built from a static JSON file loaded through the web
 * service and from Firebase Remote Config values. The result is cached in the key-value repository
 * together with its write time and published through a StateFlow. refreshAndWait is the only path
 * that fetches: under a mutex it reuses a cache younger than a minute, or else loads both sources
 * in parallel and combines them. When the static file cannot be loaded, it falls back to the
 * cached or the default config instead. refresh runs the same path without waiting, remoteConfig
 * reads the store directly, and updates exposes later state changes.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.toolbox.di.ApplicationScope
import arrow.core.nonFatalOrThrow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider
import de.ralmetra.app.android.models.config.RemoteConfig
import de.ralmetra.app.android.ui.shared.tracking.reportBusinessException
import de.ralmetra.app.android.web.config.RemoteConfigWebService
import de.ralmetra.app.android.web.config.models.RemoteConfigWeb
import de.ralmetra.app.business.factory.RemoteConfigFactory
import timber.log.Timber
import java.time.Instant
import java.util.UUID
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * As a singleton, one mutex and one state flow serve every caller that injects this repository, so
 * refreshes from anywhere are serialized against each other.
 */
@Singleton
class RemoteConfigRepositoryImpl @Inject constructor(
    private val keyValueRepository: KeyValueRepository,
    private val remoteConfigFactory: RemoteConfigFactory,
    private val webService: RemoteConfigWebService,
    private val timeProvider: DeviceTimeProvider,
    @ApplicationScope private val scope: CoroutineScope
) : RemoteConfigRepository {

    /**
     * Holds no data of its own; every load and save goes straight to keyValueRepository.
     */
    private val remoteConfigStore = RemoteConfigStore()
    /**
     * Serializes refreshAndWait, so a caller arriving during a refresh waits and then usually
     * finds the just-saved cache fresh instead of fetching again.
     */
    private val mutex = Mutex()
    /**
     * A cache written at epoch millis 1000 counts as fresh up to and including now = 61000, and as
     * stale from 61001.
     */
    private val maxAge = 1.minutes

    /**
     * Must stay below remoteConfigStore, because the remoteConfig getter reads that store while
     * this initializer runs; it starts with the persisted config or DEFAULT.
     */
    private val mutableState = MutableStateFlow(remoteConfig)
    override val state: StateFlow<RemoteConfig> = mutableState.asStateFlow()

    /**
     * Fetches Firebase Remote Config and then returns its current values, whether the fetch
     * completed, timed out or failed.
     */
    private suspend fun refreshFirebase(): Map<String, FirebaseRemoteConfigValue> {
        withTimeoutOrNull(5.seconds) {
            suspendCoroutine { continuation ->
                try {
                    // The listener resumes on any completion, successful or failed, so fetch
                    // errors are not told apart here.
                    Firebase
                        .remoteConfig
                        .fetch()
                        .addOnCompleteListener { continuation.resume(Unit) }
                } catch (e: FirebaseRemoteConfigFetchThrottledException) {
                    // Throttled fetches are ignored.
                    Timber.d(e, "Ignoring throttled exception from Firebase.")
                    // Resuming here keeps the coroutine from staying suspended when the throttle
                    // exception is thrown synchronously.
                    continuation.resume(Unit)
                }
            }
        } ?: Timber.w("Timeout while fetching Firebase remote config.")

        // If no fetch took effect, these are the values Firebase already holds.
        return Firebase.remoteConfig.all
    }

    /**
     * Returns null on timeout or on any non-fatal error, which refreshAndWait treats as a failed
     * refresh.
     */
    private suspend fun refreshWebOrNull(): RemoteConfigWeb? =
        try {
            withTimeoutOrNull(5.seconds) { webService.load("config.json") }
                ?.also { Timber.d("Static remote config fetched successfully.") }
                ?: run {
                    Timber.w("Timeout while fetching static remote config.")

                    null
                }
        } catch (t: Throwable) {
            // Rethrows fatal throwables, so only non-fatal errors become null.
            t.nonFatalOrThrow()
            Timber.e(t, "Error while fetching static remote config.")
            null
        }

    override suspend fun refreshAndWait(): RemoteConfig {
        // Keeps only the first UUID segment, as a short tag for matching the log lines of one
        // refresh.
        val refreshId = UUID.randomUUID().toString().substringBefore('-')

        Timber.d("[%s] Remote config refresh has been triggered.", refreshId)

        return try {
            mutex.withLock {
                val (cache, cacheAge) = remoteConfigStore.load()
                val now = timeProvider.now()

                // Both the config and its timestamp must be present, so a timestamp saved without
                // a config still forces a new fetch.
                if (
                    cache != null &&
                    cacheAge != null &&
                    !cacheAge.plusMillis(maxAge.inWholeMilliseconds).isBefore(now)
                ) {
                    Timber.d("[%s] Remote config is still fresh. Returning cached value.", refreshId)

                    // Returns from refreshAndWait itself; withLock still releases the mutex, and
                    // the state flow is left unchanged on this path.
                    return cache
                } else {
                    Timber.d(
                        "[%s] Starting remote config refresh, because current one is considered stale.",
                        refreshId
                    )

                    // Both fetches run in the application scope at the same time, so the wait
                    // lasts roughly as long as the slower of the two.
                    val dFirebase = scope.async { refreshFirebase() }
                    val dWeb = scope.async { refreshWebOrNull() }
                    // Only a missing web result counts as failure; the Firebase values are never
                    // checked.
                    val webResult = dWeb.await()
                    val fbResult = dFirebase.await()

                    return@withLock when {
                        webResult == null -> {
                            Timber.w("[%s] Failed to fetch static remote config.", refreshId)

                            if (cache != null) {
                                Timber.d("[%s] Using cached remote config.", refreshId)
                                mutableState.value = cache
                                // Rewriting the old config with the current time marks it fresh,
                                // so for the next minute calls return it without retrying.
                                remoteConfigStore.save(cache to now)
                                cache
                            } else {
                                Timber.d(
                                    "[%s] Using default remote config.",
                                    refreshId
                                )
                                // The config key is cleared, so the next call finds no cache and
                                // retries at once, unlike the branch above.
                                mutableState.value = RemoteConfig.DEFAULT
                                // Only the time of the attempt is persisted, not the default config.
                                remoteConfigStore.save(null to now)
                                RemoteConfig.DEFAULT
                            }
                        }
                        else -> {
                            // Combines the web config with the Firebase values, which may be stale
                            // if the Firebase fetch timed out.
                            remoteConfigFactory.buildRemoteConfig(webResult, fbResult)
                                .also {
                                    Timber.d("[%s] Remote config refreshed successfully.", refreshId)
                                    mutableState.value = it
                                    remoteConfigStore.save(it to now)
                                }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // After a non-fatal error, the method falls back to the persisted config or DEFAULT,
            // and the state flow is not updated.
            t.nonFatalOrThrow()
            Timber.e(t, "[%s] Unexpected error during refresh process.", refreshId)

            // Try to recover with some fallback value.
            remoteConfig
        }
    }

    /**
     * Reads the store on each access instead of the state flow, so it reflects the last saved
     * config even when that differs from the flow.
     */
    override val remoteConfig: RemoteConfig
        get() = remoteConfigStore.load().first ?: RemoteConfig.DEFAULT

    /**
     * Skips the value the StateFlow already holds, so collectors only see assignments made after
     * they subscribe; an assignment equal to the current value emits nothing.
     */
    override val updates: Flow<RemoteConfig>
        get() = mutableState.drop(1)

    /**
     * Fire-and-forget: it follows the same mutex and freshness rules, and any result only reaches
     * callers through state and updates.
     */
    override fun refresh() {
        Timber.d("Remote config refresh has been triggered, but not waiting for result.")

        scope.launch { refreshAndWait() }
    }

    private inner class RemoteConfigStore {

        /**
         * Reads the config and its timestamp independently, so either can be null while the other
         * is set.
         */
        fun load(): Pair<RemoteConfig?, Instant?> {
            val cache =
                try {
                    keyValueRepository.preferences.contains(
                        keyValueRepository.buildKey(
                            "remoteConfig",
                            false
                        )
                    )
                        .takeIf { it }
                        ?.let {
                            keyValueRepository.preferences.getString(
                                keyValueRepository.buildKey(
                                    "remoteConfig",
                                    false
                                ), null
                            )
                                .let {
                                    keyValueRepository.gson.fromJson(it, RemoteConfig::class.java)
                                }
                        }
                } catch (t: Throwable) {
                    t.nonFatalOrThrow()
                    Timber.e(t, "Error while reading persisted remote config from cache.")

                    t.reportBusinessException(
                        FirebaseCrashlytics.getInstance(),
                        "Error while reading persisted remote config from cache."
                    )

                    // Removing the entry that failed to parse keeps the same error from repeating
                    // on every load.
                    keyValueRepository.remove("remoteConfig", false)

                    null
                }

            // The timestamp is stored as epoch milliseconds and read back into an Instant.
            val cacheAge =
                try {
                    keyValueRepository.preferences.contains(
                        keyValueRepository.buildKey(
                            "remoteConfigLastWrite",
                            false
                        )
                    )
                        .takeIf { it }
                        ?.let {
                            keyValueRepository.getLong("remoteConfigLastWrite", false)
                                .let { Instant.ofEpochMilli(it) }
                        }
                } catch (t: Throwable) {
                    t.nonFatalOrThrow()
                    Timber.e(t, "Error while reading persisted remote config from cache.")

                    t.reportBusinessException(
                        FirebaseCrashlytics.getInstance(),
                        "Error while reading persisted remote config from cache."
                    )

                    keyValueRepository.remove("remoteConfigLastWrite", false)

                    null
                }

            return cache to cacheAge
        }

        /**
         * A null in either position removes that key, so save(null to now) clears the config but
         * records the attempt time.
         */
        fun save(state: Pair<RemoteConfig?, Instant?>) {
            try {
                state.first?.also {
                    keyValueRepository.putObject(
                        it,
                        "remoteConfig",
                        false
                    )
                }
                    ?: keyValueRepository.remove("remoteConfig", false)
            } catch (t: Throwable) {
                t.nonFatalOrThrow()
                Timber.e(t, "Error while persisting remote config in cache.")
            }

            // Runs in its own try, so a failure writing the config does not stop the timestamp
            // from being written.
            try {
                state.second?.let {
                    keyValueRepository.createEditor(false).apply {
                        putLong(it.toEpochMilli(), "remoteConfigLastWrite")
                        apply()
                    }
                } ?: keyValueRepository.remove("remoteConfigLastWrite", false)
            } catch (t: Throwable) {
                t.nonFatalOrThrow()
                Timber.e(t, "Error while persisting remote config in cache.")
            }
        }
    }

    /**
     * Runs after all property initializers; an interval of one hour means Firebase serves fetches
     * within that hour from its own cache, and the returned task is not awaited.
     */
    init {
        val minimumFetchInterval = 1.hours

        Firebase.remoteConfig
            .setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = minimumFetchInterval.inWholeSeconds
                }
            )
    }
}

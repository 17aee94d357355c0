/*
 * Sets up Firebase Remote Config on construction. In fetch, it runs Firebase fetchAndActivate
 * first. Once that finishes, or throws a throttled exception, it loads a web config file, but only
 * if the stored timer is older than the given interval. A successful load persists the Android
 * section and rebuilds the global RemoteConfig instance from it, while skipped or failed loads
 * rebuild the instance from earlier persisted data. The resulting Completable goes to the
 * callback, and nothing in it runs until someone subscribes.
 */
package de.ralmetra.app.android.business

import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.web.config.RemoteConfigWebService
import de.ralmetra.app.android.web.config.models.RemoteConfigWeb
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class RemoteConfigRepository @Inject constructor(
    private val webService: RemoteConfigWebService,
    private val keyValueRepository: KeyValueRepository,
    private val gson: Gson,
    private val timeProvider: TimeProvider,
    @Named("MinimumFetchInterval")
    private val minimumFetchInterval: Long,
    private val context: Context
) {
    /**
     * Until a fetched config is activated, getLong calls return the values from
     * R.xml.default_config.
     */
    init {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = minimumFetchInterval
            })
            setDefaultsAsync(R.xml.default_config)
        }
    }

    /**
     * Rebuilds instance from the JSON stored under KEY_REMOTE_CONFIG. A missing key reads as "{}",
     * which Gson parses to an object with null fields, so every section falls back to its default.
     * Unparseable JSON gives the same result.
     */
    private fun applyPersistedConfig() {
        val persisted =
            try {
                keyValueRepository.preferences.getString(keyValueRepository.buildKey(KEY_REMOTE_CONFIG, false), "{}")
                    .let { gson.fromJson(it, RemoteConfigWeb.Android::class.java) }
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Unable to parse persisted remote config json, defaults will be used")
                null
            }

        // overrides are read but not applied
        persisted?.firebaseOverrides

        instance = RemoteConfig(
            persisted?.maintenance?.let {
                RemoteConfig.Maintenance(it.active, it.hideCustomerCard)
            } ?: RemoteConfig.Maintenance(false, false),
            persisted?.shoppingMaintenance?.let {
                RemoteConfig.ShoppingMaintenance(it.active)
            } ?: RemoteConfig.ShoppingMaintenance(false),
            persisted?.features?.let { RemoteConfig.Features.FromWeb(it).enabled }.let {
                RemoteConfig.Features(it ?: RemoteConfig.Features.FromWeb(0).enabled)
            },
            Firebase.remoteConfig.getLong("searchProductEANLimit").let {
                if (it == 0L) {
                    RemoteConfig.defaultConfig().searchProductEANLimit
                } else {
                    it
                }
            }
        )
    }

    /**
     * Requests the Firebase configuration and afterwards the remote features ([RemoteConfigWeb]).
     *
     * Remote features are requested only when the last request, whose time is stored under "remoteConfigTimer",
     * lies more than [minimumIntervalSeconds] in the past.
     *
     * @param minimumIntervalSeconds minimum time between remote configuration fetches in seconds
     * @param onFirebaseConfigurationFetched receives the [Completable] of the remote features fetch
     * once the Firebase request has completed
     */
    fun fetch(
        minimumIntervalSeconds: Long,
        onFirebaseConfigurationFetched: (Completable) -> Unit
    ) {
        // Shared by both Firebase outcomes, so the web load runs whether or not the Firebase fetch
        // succeeded.
        fun fetchInternal() {
            Single.fromCallable {
                keyValueRepository.getLong(KEY_REMOTE_CONFIG_TIMER, false)
            }
                .flatMapMaybe {
                    val now = timeProvider.currentTimeMillis()
                    // With an interval of 3600 s and a stored timer of 1,000,000 ms, the load runs
                    // only when now exceeds 4,600,000 ms.
                    if (now > TimeUnit.SECONDS.toMillis(minimumIntervalSeconds) + it) {
                        rxSingle { webService.load(context.getString(R.string.remote_config_file_name)) }
                            .doOnEvent { _, _ ->
                                val editor = keyValueRepository.createEditor(false)
                                editor.putLong(now, KEY_REMOTE_CONFIG_TIMER)
                                editor.apply()
                            }
                            .toMaybe()
                    } else {
                        Maybe.empty()
                    }
                }
                .doOnSuccess {
                    Timber.w("RemoteConfig fetched successfully, updating data")
                    // If the response has no android section, nothing is persisted, instance is
                    // left as is, and no event is posted.
                    it.android?.let { android ->
                        keyValueRepository.putObject(android, KEY_REMOTE_CONFIG, false)
                        applyPersistedConfig()
                        EventBus.getDefault().post(RemoteConfigUpdated())
                    }
                }
                .doOnError {
                    Timber.e(it, "Fetch RemoteConfig failed, no data updated")
                    applyPersistedConfig()
                }
                .doOnComplete {
                    applyPersistedConfig()
                }
                .onErrorComplete()
                .ignoreElement()
                .let {
                    onFirebaseConfigurationFetched(it)
                }
        }
        // The listener runs whether the Firebase task succeeds or fails, and a throttled exception
        // thrown here goes straight to the web load.
        try {
            Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
                fetchInternal()
            }
        } catch (exception: FirebaseRemoteConfigFetchThrottledException) {
            fetchInternal()
        }
    }

    companion object {
        const val KEY_REMOTE_CONFIG_TIMER = "remoteConfigTimer"
        const val KEY_REMOTE_CONFIG = "remoteConfig"
    }
}

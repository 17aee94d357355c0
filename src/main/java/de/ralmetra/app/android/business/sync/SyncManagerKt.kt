@file:JvmName("SyncManagerKt")

package de.ralmetra.app.android.business.sync

import de.ralmetra.toolbox.storage.kvs.put
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Instant
import timber.log.Timber

// Used by the top-level sync functions, has to be set before they are called.
var syncManager: SyncManager? = null

/**
 * Responsible for managing and processing synchronization.
 * Lifecycle of operation:
 * 1. Call [SyncComponent.shouldRunSync] for every component, unless the sync is forced
 *      Two things will happen:
 *          a) ...it returns true, the component will be synced
 *          b) ...it returns false, the component is only synced if its sync interval has passed since its last sync
 * 2. Delegate to [SyncComponent] implementations.
 *      There are modes of execution:
 *          * GENTLE: Executed only if the battery is > 25% or the device is charging
 *          * ACTIVE: Executed regardless of the battery level
 *          * FORCE: Ignore the battery level and the last sync time and execute
 */
val defaultMode: SyncMode = SyncMode.ACTIVE

fun ArrayList<SyncComponent>.syncList(forceSync: Boolean, source: SyncSource): Completable = startSync(
    mode = if (forceSync) SyncMode.FORCE else defaultMode,
    source = source
)

/**
 * Get a list of sync components
 */
fun getComponents(): ArrayList<SyncComponent> {
    return syncManager!!.syncComponentsHandler.components
}

/**
 * Runs the given components with this configuration; the same as components.sync(configuration, syncSource).
 */
fun runSync(
    components: Collection<SyncComponent>,
    configuration: SyncConfiguration,
    syncSource: SyncSource,
): Completable = components.sync(configuration, syncSource)

fun Collection<SyncComponent>.sync(
    configuration: SyncConfiguration,
    source: SyncSource,
): Completable {

    val consumeErrors = configuration.consumeErrors
    val syncUid = UUID.randomUUID()
    Timber.d(
        "[Sync ID: %s] Sync process started, components: [%s]",
        syncUid,
        joinToString(transform = { it.name })
    )

    // Throws if syncManager was not set before calling.
    val manager = syncManager!!
    val world = manager.world
    val mode = configuration.mode
    val force = mode == SyncMode.FORCE
    // Captured once when the Completable is built, not on subscribe; every component compares
    // against and stores this same instant.
    val now = Clock.System.now()

    var sync = Completable.complete()

    // An empty collection fails unless errors are consumed.
    if (isEmpty()) {
        Timber.w("[Sync ID: %s] No sync components, why sync was called on an empty iterable?", syncUid)
        if (!consumeErrors) {
            sync = Completable.error(SyncException.NoSyncComponentsException())
        }
    } else {
        // check if all prerequisites are there
        val connection = world.connection
        // GENTLE only requires Wi-Fi connection info; other modes need any internet connection.
        val noConnection = when (mode) {
            SyncMode.GENTLE -> connection.wifiInfo == null
            else -> !connection.isInternetAvailable
        }

        // Checks run in this order and the first failing one decides the result.
        sync = when {
            noConnection -> {
                Timber.d("[Sync ID: %s] No internet connection, cancel sync", syncUid)
                if (consumeErrors) Completable.complete() else Completable.error(SyncException.NoInternetConnectionException())
            }

            !manager.accountInfo.hasValidAccount() -> {
                Timber.d("[Sync ID: %s] No valid account present, cancel sync", syncUid)
                if (consumeErrors) Completable.complete() else Completable.error(SyncException.NoValidAccountException())
            }

            !world.battery.run {
                // Battery only matters in GENTLE. Level is a fraction, so 0.25 without charging is
                // skipped.
                mode != SyncMode.GENTLE || batteryLevel > 0.25f || isCharging
            } -> {
                Timber.d("[Sync ID: %s] Low on battery, skip background sync", syncUid)
                if (consumeErrors) Completable.complete() else Completable.error(SyncException.LowOnBatteryException())
            }

            else -> {
                // basic prerequisites are there
                val syncBlocks = map { component ->
                    var componentFailed = false
                    var componentSkipped = false
                    val shouldRunSync: Single<Boolean> = if (force || configuration.syncEnforcer(component)) {
                        Timber.i("[Sync ID: %s]  Sync of component %s is forced", syncUid, component.name)
                        Single.just(true)
                    } else component.shouldRunSync()
                        .flatMap { activated ->
                            if (activated) Single.just(activated)
                            else rxSingle {
                                // A component never synced before defaults to epoch zero, so it is
                                // due at once. Otherwise, with a 3,600,000 ms interval and a last
                                // sync at 10:00, it is due only after 11:00.
                                manager.kvs.instantFlowOrDefault("${component.name}_lastSyncTimestamp", Instant.fromEpochMilliseconds(0L))
                                    .first()
                                    .let { lastSync ->
                                        lastSync + component.syncIntervalMillis.milliseconds < now
                                    }
                            }
                        }.doOnSuccess { activated ->
                            Timber.i("[Sync ID: %s] Component %s is triggered: %b", syncUid, component.name, activated)
                        }

                    shouldRunSync.flatMapCompletable {
                        componentSkipped = !it
                        if (it) {
                            component.runSync(force, source)
                        } else {
                            Completable.complete()
                        }
                    }
                        .onErrorResumeNext { error ->
                            Timber.e(
                                error,
                                "[Sync ID: %s] Sync failed for item %s, continue with next item",
                                syncUid,
                                component.name
                            )
                            // Errors from shouldRunSync or performSync end here, so the timestamp
                            // below is still written and a failing component waits a full interval
                            // before its next try.
                            componentFailed = true
                            Completable.complete()
                        }
                        .andThen(
                            rxCompletable {
                                if (!componentSkipped) {
                                    Timber.i(
                                        "[Sync ID: %s] Setting last sync timestamp for component %s to %s",
                                        syncUid,
                                        component.name,
                                        now
                                    )
                                    // Skipped components keep their stored time; otherwise this stores
                                    // the time captured when the chain was built, not when this
                                    // component finished.
                                    manager.kvs.put("${component.name}_lastSyncTimestamp", now)
                                }
                            }
                        )
                        .doOnEvent { throwable ->
                            val failed = componentFailed
                            componentFailed = false
                            componentSkipped = false
                            if (throwable == null && !failed) {
                                component.onSyncSucceeded(world.appContext)
                            }
                        }
                        .onErrorResumeNext { throwable ->
                            Timber.e(
                                throwable,
                                "[Sync ID: %s] Sync failed overall for component '%s'",
                                syncUid,
                                component.name
                            )
                            // Only a failed timestamp write or a throwing onSyncSucceeded call can
                            // reach this point.
                            if (configuration.consumeErrors) Completable.complete() else Completable.error(throwable)
                        }
                }
                // Never empty here, so reduce cannot throw. Components run one after another in
                // collection order; without consumeErrors a failure stops the rest.
                syncBlocks.reduce { acc, completable ->
                    acc.andThen(completable)
                }
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        Timber.e(it, "Sync failed, cancel sync in its entirety and retry later")
                    }
            }
        }
    }

    val timeoutInMillis = configuration.timeoutInMillis
    // Zero or negative disables the timeout; otherwise it bounds the whole sequential chain, not
    // each component.
    if (timeoutInMillis > 0) {
        sync = sync.timeout(timeoutInMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    // A finished sync stamps its end and posts SyncDoneEvent (the sync end actions).
    return sync
        .doOnComplete(AdapterCallback(0))
        .doOnComplete(AdapterCallback(1))
        .doOnError {
            Timber.e(it, "[Sync ID: %s] Sync failed.", syncUid)
        }
        .doOnSubscribe {
            Timber.d("[Sync ID: %s] Sync started.", syncUid)
        }
        .doOnDispose {
            Timber.w("Sync manually disposed.")
        }
}

fun Collection<SyncComponent>.startSync(
    mode: SyncMode,
    source: SyncSource,
): Completable {
    return sync(
        configuration = SyncConfiguration(mode = mode),
        source = source,
    )
}

/**
 * Whether the component's sync interval has passed since its last sync, as of [now] (a component
 * never synced counts from epoch zero). The same check [sync] runs inline; the compiled callbacks
 * (ActivationsCallback) call it under this name.
 */
internal suspend fun SyncManager.isSyncNeeded(component: SyncComponent, now: Instant): Boolean =
    kvs.instantFlowOrDefault("${component.name}_lastSyncTimestamp", Instant.fromEpochMilliseconds(0L))
        .first()
        .let { lastSync -> lastSync + component.syncIntervalMillis.milliseconds < now }

/**
 * Stores [now] as the component's last sync time, as [sync] does after each component
 * (ContentObserver calls it under this name).
 */
internal suspend fun SyncManager.setLastSyncTimestamp(syncId: UUID, component: SyncComponent, now: Instant) {
    Timber.i(
        "[Sync ID: %s] Setting last sync timestamp for component %s to %s",
        syncId,
        component.name,
        now
    )
    kvs.put("${component.name}_lastSyncTimestamp", now)
}

/*
 * Defines one function object whose behaviour is picked by kind. Kind 0 turns an upstream
 * needs-sync flag into a Single and asks the SyncManager only when that flag is false. Any other
 * kind logs a component's failure and then either swallows it or rethrows it wrapped, as the
 * SyncConfiguration decides.
 */
package de.ralmetra.app.android.business.sync

import io.reactivex.Completable
import io.reactivex.Single
import java.util.UUID
import kotlin.time.Instant
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * Kind 0 checks whether a component needs a sync, any other kind handles a component's sync error.
 */
class ActivationsCallback(
    val primary: Any?,
    val component: SyncComponent,
    val secondary: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts primary, secondary and input to different types, so a kind paired with the
     * wrong arguments fails with ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0    -> {
            val manager = primary as SyncManager
            val lastSync = secondary as Instant
            val needSync = input as Boolean
            // A true flag short-circuits. For example, input false with lastSync T yields whatever
            // isSyncNeeded(component, T) returns.
            if (needSync) {
                Single.just(true)
            } else {
                rxSingle { manager.isSyncNeeded(component, lastSync) }
            }
        }
        else -> {
            val syncId = primary as UUID
            val configuration = secondary as SyncConfiguration
            val throwable = input as Throwable
            Timber.e(throwable, "[Sync ID: $syncId] Error while syncing ${component.name}")
            // With consumeErrors set, the failure completes normally so callers go on past this
            // component. Otherwise it is wrapped with the sync ID and keeps the original cause.
            if (configuration.consumeErrors) {
                Completable.complete()
            } else {
                Completable.error(
                    SyncException.SyncComponentException(
                        "[Sync ID: $syncId] Sync of SyncComponent ${component.name}" +
                            " failed. The sync was canceled prematurely.",
                        throwable
                    )
                )
            }
        }
    }
}

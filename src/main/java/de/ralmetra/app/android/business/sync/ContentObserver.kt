package de.ralmetra.app.android.business.sync

import io.reactivex.Completable
import java.util.UUID
import kotlin.time.Instant
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Stores the last sync timestamp of a failed component and then emits the original error.
 */
class ContentObserver(
    val component: SyncComponent,
    val syncId: UUID,
    val lastSync: Instant,
    val manager: SyncManager
) : (Throwable) -> Completable {

    /**
     * The original throwable is always emitted. A failure while storing the timestamp is replaced
     * by it, and a successful store is followed by it.
     */
    override fun invoke(throwable: Throwable): Completable =
        rxCompletable { manager.setLastSyncTimestamp(syncId, component, lastSync) }
            .onErrorResumeNext { Completable.error(throwable) }
            .andThen(Completable.error(throwable))
}

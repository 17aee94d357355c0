package de.ralmetra.app.android.business.sync

import de.ralmetra.app.android.ui.shared.runOnMainThread
import io.reactivex.functions.Action
import kotlin.time.Clock

/**
 * Kind 0 marks the end of the last sync, any other kind runs the sync end action on the main thread.
 */
class AdapterCallback(val kind: Int) : Action {

    override fun run() {
        when (kind) {
            // The !! throws NullPointerException when no sync manager is set.
            // (The meta is the sync manager's; the end is stamped now. The sync
            // end action is SyncDoneNotifier, which posts SyncDoneEvent.)
            0    -> syncManager!!.meta.markEndOfLastSync(Clock.System.now())
            else -> runOnMainThread(SyncDoneNotifier())
        }
    }
}

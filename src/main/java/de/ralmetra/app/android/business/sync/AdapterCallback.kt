package de.ralmetra.app.android.business.sync

import de.ralmetra.app.android.ui.shared.runOnMainThread
import io.reactivex.functions.Action

/**
 * Kind 0 marks the end of the last sync, any other kind runs the sync end action on the main thread.
 */
class AdapterCallback(val kind: Int) : Action {

    override fun run() {
        when (kind) {
            // The !! throws NullPointerException when getComponents() returns null.
            0    -> getComponents()!!.meta.markEndOfLastSync()
            else -> runOnMainThread(SyncEndedAction())
        }
    }
}

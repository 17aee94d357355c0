package de.ralmetra.app.android.business.sync

class SyncComponentsHandler {
    /**
     * The components a sync runs, in the order they were set.
     */
    internal val components = ArrayList<SyncComponent>()

    fun setComponents(vararg syncComponents: SyncComponent) {
        components.clear()
        components.addAll(syncComponents)
    }
}

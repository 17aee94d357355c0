package de.ralmetra.app.android.business.sync

class SyncComponentsHandler {
    /**
     * Holds elements of any type.
     */
    internal val components = mutableListOf<Any>()
}

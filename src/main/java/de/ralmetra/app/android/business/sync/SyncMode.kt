package de.ralmetra.app.android.business.sync

/**
 * Defines the execution mode of the synchronization process.
 */
enum class SyncMode {

    /**
     * Actively run sync, ignoring a low battery
     */
    FORCE,

    /**
     * Run sync without checking the battery level
     */
    ACTIVE,

    /**
     * Actively run sync, but don't run if battery level is <= 25% and the device isn't charging.
     */
    GENTLE
}

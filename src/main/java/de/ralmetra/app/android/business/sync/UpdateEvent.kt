package de.ralmetra.app.android.business.sync

/**
 * Marker interface for sync events.
 */
interface UpdateEvent

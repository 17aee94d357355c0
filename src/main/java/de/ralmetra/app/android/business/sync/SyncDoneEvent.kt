/*
 * Holds no fields; its type alone carries meaning as an event.
 */
package de.ralmetra.app.android.business.sync

class SyncDoneEvent

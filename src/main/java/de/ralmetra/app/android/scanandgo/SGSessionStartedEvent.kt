/*
 * Store-detection event for a started session that reports the detection type.
 */
package de.ralmetra.app.android.scanandgo

class SGSessionStartedEvent(type: SGStoreDetectionEvent.Type) : SGStoreDetectionEvent(type) {

    override fun getName(): String = "ScanGoSessionStarted"
}

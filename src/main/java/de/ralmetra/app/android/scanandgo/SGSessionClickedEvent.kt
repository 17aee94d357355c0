/*
 * Store-detection event whose type parameter comes from the base class.
 */
package de.ralmetra.app.android.scanandgo

class SGSessionClickedEvent(type: SGStoreDetectionEvent.Type) : SGStoreDetectionEvent(type) {

    override fun getName(): String = "ScanGoSessionClicked"
}

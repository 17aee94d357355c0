/*
 * Lists three detection types whose toString gives the lowercase name, e.g. bluetooth.
 */
package de.ralmetra.app.android.ui.scanandgo

enum class SGDetectionType {
    WLAN, BLUETOOTH, QRCODE;

    override fun toString(): String {
        return this.name.lowercase()
    }
}

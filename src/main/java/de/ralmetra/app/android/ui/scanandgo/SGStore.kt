/*
 * Holds one store's address as a read-only value with no behaviour.
 */
package de.ralmetra.app.android.ui.scanandgo

class SGStore(val address: String) {

}

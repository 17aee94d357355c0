/*
 * Plain holder for a store address string, with no other behavior.
 */
package de.ralmetra.app.android.scanandgo

class SGStore(val address: String)

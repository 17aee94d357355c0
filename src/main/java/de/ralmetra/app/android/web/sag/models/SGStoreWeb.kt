/*
 * Holds the store id from the lookup reply, null when absent.
 */
package de.ralmetra.app.android.web.sag.models

class SGStoreWeb(val storeId: String? = null)

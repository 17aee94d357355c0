/*
 * Names two store wordings for stock text: this store or your store.
 */
package de.ralmetra.app.android.ui.product

enum class StockDisplayStringFlavor {
    THIS_STORE,
    YOUR_STORE
}

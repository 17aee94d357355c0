/*
 * Helpers that read a StockInStoreUiModel for display: one extracts the store, the other builds
 * the localized stock text for a Listed case.
 */
@file:JvmName("StockInStoreUiModelKt")

package de.ralmetra.app.android.ui.product

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.store.Store

/**
 * Null for NoStore and Hidden; every other case carries a store.
 */
fun StockInStoreUiModel<*>.getStore(): Store? = when (this) {
    is StockInStoreUiModel.NoStore<*>, is StockInStoreUiModel.Hidden<*> -> null
    is StockInStoreUiModel.Offline<*> -> store
    is StockInStoreUiModel.NoData<*> -> store
    is StockInStoreUiModel.Listed<*> -> store
    is StockInStoreUiModel.NotListed<*> -> store
}

fun StockInStoreUiModel.Listed<*>.getStockLabel(
    context: Context,
    flavor: StockDisplayStringFlavor
): String {
    // Counts of five or more are capped in the label, e.g. value 3 gives "3" and value 12 gives
    // "5+".
    val quantity = when {
        value < 5 -> value.toString()
        else -> "5+"
    }
    return when (flavor) {
        StockDisplayStringFlavor.YOUR_STORE -> {
            if (value == 0) context.getString(R.string.product_stock_out)
            else context.getString(R.string.product_stock_number, quantity)
        }

        StockDisplayStringFlavor.THIS_STORE -> {
            if (value == 0) context.getString(R.string.product_stock_out_specific)
            else context.getString(R.string.product_stock_number_specific, quantity)
        }
    }
}

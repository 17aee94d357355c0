/*
 * Builds the stock label: zero gives the no-stock string, other counts below 5 show as digits, and
 * 5 or more as "5+".
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import de.ralmetra.app.android.R

fun StockInStoreInfoModel.stockText(context: Context): String =
    if (stock == 0) {
        context.getString(R.string.productDetail_stockNoStock)
    } else {
        context.getString(
            R.string.productDetail_stockStockCount,
            if (stock < 5) stock.toString() else "5+",
        )
    }

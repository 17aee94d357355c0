/*
 * Picks the tint for a stock indicator by mapping each StockInStoreUiModel case to a theme color
 * attribute, resolving it against the context's theme and wrapping it as a single-color
 * ColorStateList.
 */
package de.ralmetra.app.android.ui.product

import android.content.Context
import android.content.res.ColorStateList
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.Colors

object StockLights {
    fun getLightTint(context: Context, model: StockInStoreUiModel<*>): ColorStateList {
        val color = Colors.resolveThemeColor(
            when (model) {
                is StockInStoreUiModel.Listed<*> -> {
                    // A Listed value of zero or below counts as out of stock; only NotListed uses
                    // the store-specific out color.
                    if (model.value > 0) R.attr.product_stock_high
                    else R.attr.product_stock_out
                }
                is StockInStoreUiModel.NotListed<*> -> R.attr.product_stock_out_specific
                is StockInStoreUiModel.Hidden<*> -> R.attr.product_stock_unknown
                is StockInStoreUiModel.NoStore<*> -> R.attr.product_stock_unknown
                is StockInStoreUiModel.Offline<*> -> R.attr.product_stock_unknown
                is StockInStoreUiModel.NoData<*> -> R.attr.product_stock_unknown
            },
            context
        )

        return ColorStateList.valueOf(color)
    }
}

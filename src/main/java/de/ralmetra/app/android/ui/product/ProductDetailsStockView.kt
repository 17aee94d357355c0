package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsStockViewBinding
import de.ralmetra.tracking.Tracking

class ProductDetailsStockView(
    internal val binding: ProductDetailsStockViewBinding,
    internal val tracking: Tracking,
) {

    var stockListener: ProductDetailsClickListener? = null

    /**
     * Created lazily, only on first access.
     */
    internal val trackingUtil by lazy { TrackingUtil(tracking) }

    class TrackingUtil(internal val tracking: Tracking) {
        var stockInStore: StockInStoreUiModel<*>? = null
    }

    init {
        binding.upsertStoreButton.apply {
            // The store button starts with the generic choose-store label as its store name.
            setStoreName(context.getString(R.string.product_stock_choose_store_button))
        }
    }

    companion object {
    }
}

package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsStockViewBinding
import de.ralmetra.tracking.Tracking
import androidx.navigation.findNavController
import de.ralmetra.app.android.models.store.Store
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shopping.UpsertStoreButtonView

class ProductDetailsStockView(
    internal val binding: ProductDetailsStockViewBinding,
    internal val tracking: Tracking,
) {

    /** Runs when the stock should be loaded again (the offline state's retry). */
    var stockListener: (() -> Unit)? = null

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

    /**
     * Opens the store picker on the selected store, for the stock of the product with [dan].
     */
    fun openStoreStock(store: Store, dan: String?) {
        binding.root.findNavController()
            .navigateSafely(ProductDetailsFragmentDirections.toStorePicker().setSelectedStore(store).setDan(dan))
    }

    /** Opens the store picker without a store (ProductClickListener 1 tracks and navigates). */
    fun selectStore(dan: String?, button: UpsertStoreButtonView) =
        ProductClickListener(this, dan, button, 1).onClick(button)

    fun retry() {
        stockListener?.invoke()
    }

    companion object {
    }
}

package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ProductDetailsStockViewBinding
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent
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

    /** Opens the store picker without a store (the body of the compiled ProductClickListener 1). */
    fun selectStore(dan: String?, button: UpsertStoreButtonView) {
        tracking.track(buildEvent("pds_fv_findButtonClicked", null))
        button.findNavController().navigateSafely(ProductDetailsFragmentDirections.toStorePicker().setDan(dan))
    }

    fun retry() {
        stockListener?.invoke()
    }

    companion object {
    }
}

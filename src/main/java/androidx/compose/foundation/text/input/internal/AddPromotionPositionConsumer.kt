package androidx.compose.foundation.text.input.internal

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.shopping.ShoppingPresenter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Success step of ShoppingPresenter.addPromotionPosition: the position found by the promotion's
 * title and EAN was taken off the list (ShoppingListStockMerger kind 0); the list is reloaded and
 * the caller's doFinally runs.
 */
class AddPromotionPositionConsumer(
    @JvmField val presenter: ShoppingPresenter,
    @JvmField val doFinally: Action,
    @JvmField val ean: String,
    @JvmField val promotionTitle: String,
    @JvmField val eegImageUrl: String
) : Consumer<ShoppingList.Position> {

    override fun accept(position: ShoppingList.Position) {
        Timber.d("Promotion %s (%s) removed from the shopping list", promotionTitle, ean)
        presenter.refreshList(true)
        doFinally.run()
    }
}

package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.business.coupon.rxGetAllCouponsInWallet
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.business.shopping.rxLoadPositions
import de.ralmetra.app.android.business.shopping.rxLoadShoppingListHistory
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.coupon.blockingDetermineStatus
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.Optional

/**
 * The shopping presenter's Rx callbacks; [kind] picks the step (written from the presenter's
 * call sites). Consumers: 0 and 10 keep the loaded promotion EAN lists, 2 and 5 hand a loaded
 * model to the display, 3, 7 and 9 report failures, 13 logs the search results. Functions: 12
 * reloads the list once the EAN lists are known, 16 turns an added position into its list item,
 * 19 builds the list model for a list id.
 */
class ShoppingPresenterCallbacks(
    @JvmField val presenter: ShoppingPresenter,
    @JvmField val kind: Int
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(value: Any) {
        val display = presenter.display
        when (kind) {
            0, 10 -> {
                // The position items are built against these lists (isPromotionEan).
                @Suppress("UNCHECKED_CAST")
                presenter.promotionEanLists = value as List<PromotionEanListDto?>
            }
            2 -> {
                display.setLoading(false)
                display.updateModel(value as ShoppingListModel, false)
            }
            3 -> {
                val error = value as Throwable
                Timber.e(error, "Loading the shopping list failed: %s", error.message)
                display.setLoading(false)
                display.showError(error)
            }
            5 -> display.showModel(value as ShoppingListModel)
            7 -> {
                val error = value as Throwable
                Timber.e(error, "Changing the shopping list failed: %s", error.message)
                display.setLoading(false)
                display.showError(error)
            }
            9 -> {
                // The sync's failure: the display shows its sync error (showContent).
                val error = value as Throwable
                Timber.e(error, "Error while pushing changes to server")
                display.hideLoading()
                display.showContent()
            }
            else -> Timber.d("Search results: %d sets", (value as Map<*, *>).size)
        }
    }

    override fun apply(value: Any): Any {
        return when (kind) {
            12 -> presenter.loadShoppingList()
            16 -> (value as Optional<*>).map { presenter.createPositionItem(it as ShoppingList.Position) }
            else -> {
                val listId = value as Long
                val shoppingManager: ShoppingManager = presenter.shoppingManager
                val storage = shoppingManager.shoppingDataStorage
                val builder = ShoppingListModel.Builder()
                builder.showOnboarding = presenter.onboardingShown
                val positions = storage.rxLoadPositions(listId)
                    .map { list -> list.map { presenter.createPositionItem(it) } }
                val coupons = presenter.walletManager.walletDataStorage.rxGetAllCouponsInWallet()
                    .map { list -> list.map { ShoppingRxHandler(11).apply(it) } }
                val history = storage.rxLoadShoppingListHistory(listId, null)
                    .map { list -> list.map { historyItemDisplay(it) } }
                val store = presenter.profileManager.observeUserProfile()
                    .first(Optional.empty())
                    .map { ShoppingRxHandler(14).apply(it) }
                @Suppress("UNCHECKED_CAST")
                Single.just<Any>(builder)
                    .zipWith(positions, ShoppingRxHandler(7) as BiFunction<Any, Any, Any>)
                    .zipWith(coupons, ShoppingRxHandler(9) as BiFunction<Any, Any, Any>)
                    .zipWith(history, ShoppingRxHandler(10) as BiFunction<Any, Any, Any>)
                    .zipWith(store, ShoppingRxHandler(11) as BiFunction<Any, Any, Any>)
                    .map(ShoppingRxHandler(12))
            }
        }
    }

    /** The same row the history screen builds (ShoppingHistoryCallbacks kind 4). */
    private fun historyItemDisplay(historyItem: ShoppingList.HistoryItem): ShoppingListItem {
        val ean = historyItem.ean
        val state = if (ean != null) presenter.couponDisruptorStateHelper.blockingDetermineStatus(ean) else null
        return ShoppingListItem.ShoppingHistoryItemDisplay(
            historyItem.id,
            historyItem.title,
            ShoppingManager.toPositionInfo(historyItem).orElse(null),
            state
        )
    }
}

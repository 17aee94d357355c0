/*
 * Turns an upstream value into a Single, and kind picks the path. Kind 0 takes search results and
 * chains several steps: fetch or create the shopping list, take its id, load its positions, then
 * combine them with the search data and the items on screen. Any other kind takes an optional
 * scanned Promotion, tracks the scan and adds the product to the current list if there is one.
 * term is the search text in kind 0 and the scanned text used in tracking in the other kind.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.shopping.SearchResultsFunction
import de.ralmetra.app.android.business.shopping.ShoppingManagerHandler
import de.ralmetra.app.android.business.shopping.ShoppingPositionSelector
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.business.factory.toProductPositionInfo
import de.ralmetra.app.persistence.dao.ProductDaoAction
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.buildProductEvent
import de.ralmetra.tracking.models.ProductTrackable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Optional

class ShoppingPresenterMapper(
    @JvmField val presenter: ShoppingPresenter,
    @JvmField val term: String,
    @JvmField val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                // In kind 0 the upstream value is the list of search results.
                val id = (value as List<*>)
                val shoppingManager = presenter.shoppingManager
                @Suppress("UNCHECKED_CAST")
                val items = (presenter.display as ShoppingDisplay).getItems() as List<GroupProposal>
                @Suppress("UNCHECKED_CAST")
                val products = id as List<SearchData>
                val couponDisruptorStateHelper = presenter.couponDisruptorStateHelper
                // Set on resume; the same image-URL function is built if a search comes first.
                val textChangedListener = presenter.textChangedListener ?: ShoppingPromotionFunction(presenter, 1)
                // Each step feeds the next one: the list, then its id, then that list's positions,
                // and finally SearchResultsFunction combines positions, term, shown items,
                // products and the coupon helper.
                return shoppingManager.getOrCreateShoppingList()
                    // The list's id (ShoppingPositionSelector kind 0), then its positions
                    // (ShoppingManagerHandler kind 12): the compiled ShoppingMapFunction /
                    // ShoppingManagerFunction under their names in business.shopping.
                    .map(ShoppingPositionSelector(0) as Function<Any, Any>)
                    .flatMap(ShoppingManagerHandler(shoppingManager, 12) as Function<Any, Single<List<*>>>)
                    .map(
                        SearchResultsFunction(
                            shoppingManager, term, items,
                            products,
                            couponDisruptorStateHelper,
                            textChangedListener
                        )
                    )
            }
            else -> {
                val id = value as Optional<Promotion>
                val productTrackableOf: ProductTrackable?
                if (id.isPresent) {
                    val promotion = id.get()
                    productTrackableOf = ProductTrackable.of(promotion.ean, promotion.name, promotion.brand)
                } else {
                    productTrackableOf = null
                }
                val tracking = presenter.tracking
                if (productTrackableOf == null) {
                    // Only the not-available event carries the scanned term, through
                    // ProductDaoAction kind 24; the found event carries the product instead.
                    tracking.track(buildEvent("shoppingList_shoppingItemScannedNA") { ProductDaoAction(term, 24).invoke(this) })
                } else {
                    tracking.track(buildProductEvent("shoppingList_shoppingItemScanned", productTrackableOf))
                }
                return if (id.isPresent) {
                    // The promotion's name becomes the position title, its product info goes with
                    // it, and the origin is marked as a product proposal.
                    presenter.shoppingManager
                        .addPositionToCurrentList(
                            id.get().name,
                            ShoppingList.Position.Origin.PRODUCT_PROPOSAL,
                            id.get()
                                .toProductPositionInfo()
                        )
                } else {
                    // With no promotion, nothing is added and the result is a Single holding an
                    // empty Optional.
                    Single.just(Optional.empty<Any>())
                }
            }
        }
    }
}

/*
 * A SearchResult subtype that adds no state or behavior: it forwards all six constructor arguments
 * to the parent in the same order, so it differs from SearchResult only by its type.
 */
package de.ralmetra.app.android.ui.shopping.search

import de.ralmetra.app.android.business.shopping.AuditTrailFunction
import de.ralmetra.app.android.business.shopping.PromotionStatus
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.shopping.SearchResultSet
import java.util.function.Supplier

class IncompleteSearchResult(
    categoryTitle: String,
    items: SearchResultSet,
    productPositionInfo: ShoppingList.ProductPositionInfo,
    auditTrailFunction: AuditTrailFunction,
    couponDisruptorState: CouponDisruptorState,
    promotionSupplier: Supplier<PromotionStatus>
) : SearchResult(
    categoryTitle,
    items,
    productPositionInfo,
    auditTrailFunction,
    couponDisruptorState,
    promotionSupplier
)

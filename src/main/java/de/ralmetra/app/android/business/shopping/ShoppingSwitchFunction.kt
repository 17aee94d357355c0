/*
 * Maps items in shopping list streams in one of three ways chosen by kind. first and second carry
 * values fixed when the function is built, and param is the streamed item. Kind 0 deletes one
 * position from the streamed list, and kind 1 switches a product proposal between removal and
 * addition. Any other kind applies a sync container to the list, but only when no local audit
 * trail entries are pending. That branch hands the container to ShoppingManagerHandler kind 5.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.business.account.MultiStepFunction
import de.ralmetra.app.android.models.shopping.ShoppingList
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.Optional

class ShoppingSwitchFunction(
    @JvmField val manager: ShoppingManager,
    @JvmField val first: Any?, @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(param: Any): Any {
        when (kind) {
            0 -> {
                val shoppingCategoryGuid: String = first as String
                val ean: String = second as String
                val shoppingList: de.ralmetra.app.android.models.shopping.ShoppingList = param as de.ralmetra.app.android.models.shopping.ShoppingList
                // The position is identified by the streamed list's id, together with the category
                // guid and the ean given to the constructor.
                return manager.shoppingDataStorage.rxDeletePosition(
                    shoppingList.id,
                    shoppingCategoryGuid,
                    ean
                )
            }
            1 -> {
                val list: de.ralmetra.app.android.models.shopping.ShoppingList = first as de.ralmetra.app.android.models.shopping.ShoppingList
                val productPosition: de.ralmetra.app.android.models.shopping.ShoppingList.ProductPositionInfo = second as de.ralmetra.app.android.models.shopping.ShoppingList.ProductPositionInfo
                val existingPosition: Optional<de.ralmetra.app.android.models.shopping.ShoppingList.Position> = param as Optional<de.ralmetra.app.android.models.shopping.ShoppingList.Position>
                // Works as a toggle. When the lookup found a position, it is deleted and the
                // result is mapped by MultiStepFunction 25. Otherwise the product is added to the
                // list under its title with origin PRODUCT_PROPOSAL.
                return if (existingPosition.isPresent) {
                    manager.deletePosition(existingPosition.get())
                        .map(MultiStepFunction(25))
                } else {
                    manager.addPosition(
                        Single.just(list), productPosition.title,
                        de.ralmetra.app.android.models.shopping.ShoppingList.Position.Origin.PRODUCT_PROPOSAL,
                        productPosition
                    )
                }
            }
            else -> {
                val shoppingList: de.ralmetra.app.android.models.shopping.ShoppingList = first as de.ralmetra.app.android.models.shopping.ShoppingList
                // the fetched positions and the list's positions, loaded before the audit trail was
                // read (AuditTrailFunction kind 1)
                val syncContainer = second as ShoppingManager.SyncContainer
                val auditTrails: List<*> = param as List<*>
                // Any remaining audit trail entry means local changes are still pending, so the
                // fetched state is dropped instead of overwriting them. Only an empty list applies
                // the container.
                return if (auditTrails.isEmpty()) {
                    // (The error logger ShoppingListSyncFunction.accept was passed to
                    // doOnComplete.)
                    Single.just(syncContainer)
                        .flatMapCompletable(ShoppingManagerHandler(manager, 5) as Function<Any, CompletableSource>)
                        .doOnError(ShoppingListSyncFunction(shoppingList, 2))
                } else {
                    Timber.d("There are still local changes present -> ignore GET-Response")
                    Completable.complete()
                }
            }
        }
    }
}

/*
 * Holds several steps of shopping list sync and editing, chosen by kind, with first and second
 * read differently for each kind. As a Consumer, built through the secondary constructor, it
 * collects (list title, audit trail object) pairs into per-title update lists. Kind 0 then pushes
 * those updates and deletes the sent audit objects, and kind 1 toggles a product on a list. Kinds
 * 2 and 3 build payload containers, and any other kind applies a history item to an optional
 * position.
 */
package de.ralmetra.app.android.business.shopping

import androidx.core.util.Pair
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto
import de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity
import de.ralmetra.app.web.shoppinglist.model.ShoppingListUpdateObjectDto
import de.ralmetra.app.web.shoppinglist.model.ShoppingListUpdatesDto
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Optional
import java.util.UUID

class ShoppingStepFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function<Any, Any>, Consumer<Any> {

    /**
     * Sets kind 4 with the date format as first and the update map as second, which is the layout
     * accept expects.
     */
    constructor(updates: HashMap<*, *>, dateFormat: SimpleDateFormat) : this(4, dateFormat, updates)

    /**
     * Pairs with a null title are skipped entirely. A title with a null object still gets an empty
     * update list in the map.
     */
    override fun accept(pendingAuditTrailObject: Any) {
        val updateObjects = this.second as HashMap<String, MutableList<ShoppingListUpdateObjectDto>>
        val dateFormat = this.first as SimpleDateFormat

        val pair = pendingAuditTrailObject as Pair<*, *>
        val listTitle = pair.first as String?
        if (listTitle != null) {
            var positionsUpdates = updateObjects[listTitle]
            if (positionsUpdates == null) {
                positionsUpdates = ArrayList()
                updateObjects[listTitle] = positionsUpdates
            }

            val auditTrailObject = pair.second as ShoppingListAuditTrailObjectEntity?
            if (auditTrailObject != null) {
                val update = ShoppingListUpdateObjectDto(
                    auditTrailObject.ean,
                    auditTrailObject.origin.value,
                    auditTrailObject.quantity,
                    dateFormat.format(auditTrailObject.sortDate),
                    auditTrailObject.title
                )
                positionsUpdates.add(update)
            }
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                val manager = this.first as ShoppingManager
                val updates = this.second as HashMap<String, MutableList<ShoppingListUpdateObjectDto>>
                val auditTrailObjects = t as List<ShoppingListAuditTrailObjectEntity>
                val accountInfo = manager.accountInfo
                val shoppingDataStorage = manager.shoppingDataStorage

                // With no collected updates there is nothing to push: the step completes at once
                // and no fetch id is registered.
                val result: CompletableSource = if (updates.isEmpty()) {
                    Completable.complete()
                } else {
                    // The id is added to runningFetches before the push and removed by
                    // PendingSyncCompletionAction in doFinally, so it is released on success,
                    // error or disposal.
                    val fetchId = UUID.randomUUID()
                    manager.runningFetches.add(fetchId)
                    // Order matters: the objects are marked sync-pending, then pushed, then
                    // deleted only after the push succeeds. On any error, AuditTrailFunction kind
                    // 0 logs it and clears the pending mark on the same objects, so undeleted
                    // objects are no longer marked pending.
                    shoppingDataStorage.rxSetSyncPending(auditTrailObjects, true)
                        .andThen(
                            manager.shoppingListWebApi.pushUpdates(
                                accountInfo.accountHash,
                                accountInfo.accountId,
                                ShoppingListUpdatesDto(updates)
                            )
                        )
                        .andThen(shoppingDataStorage.rxDeleteAuditTrailObjects(auditTrailObjects))
                        .onErrorResumeNext(
                            AuditTrailFunction(manager, auditTrailObjects, 0) as Function<Throwable, CompletableSource>
                        )
                        .doFinally(
                            PendingSyncCompletionAction(manager, auditTrailObjects, fetchId)
                        )
                }
                result
            }
            1 -> {
                val manager = this.first as ShoppingManager
                val productPositionInfo = this.second as ShoppingList.ProductPositionInfo
                val list = t as ShoppingList

                // Looks up an existing position for this EAN in the list: a toggle takes a found one off the list
                // (empty result), else saves a new one.
                manager.shoppingDataStorage.rxFindPosition(list.id, productPositionInfo.title, productPositionInfo.ean)
                    .flatMap { found ->
                        if (found.isPresent) {
                            // Deletes by list id, title and EAN, the same keys used for the
                            // lookup.
                            manager.shoppingDataStorage.rxDeletePosition(list.id, productPositionInfo.title, productPositionInfo.ean)
                                .map { Optional.empty<ShoppingList.Position>() }
                        } else SavePositionFunction(
                            manager,
                            ShoppingList.Position.Origin.PRODUCT_PROPOSAL,
                            productPositionInfo.title,
                            productPositionInfo,
                            list
                        ).apply(found)
                    }
            }
            2 -> {
                val position = this.first as ShoppingList.Position
                val couponData = this.second as SearchData
                val productInfo = t as PromotionV2
                // Bundles the position, its search data and the fetched promotion into one update
                // payload.
                ShoppingManager.UpdatePositionPayload(position, couponData, productInfo)
            }
            3 -> {
                val listId = this.first as Long
                val removedPositions = this.second as List<PositionSyncDto>
                val updatedPositions = t as List<ShoppingList.Position>
                // Pairs the loaded positions with the list id and removed positions given at
                // construction; AuditTrailFunction builds it this way over rxLoadPositions.
                ShoppingManager.SyncContainer(listId, removedPositions, updatedPositions)
            }
            else -> {
                val manager = this.first as ShoppingManager
                val historyItem = this.second as ShoppingList.HistoryItem
                val optionalPosition = t as Optional<*>
                // With no position present, the result comes from EmptyCompletableSupplier instead
                // of HistoryItemUpdater.
                optionalPosition.map(HistoryItemUpdater(manager, historyItem)).orElseGet(
                    EmptyCompletableSupplier()
                ) as CompletableSource
            }
        } as Any
    }
}

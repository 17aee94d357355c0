/*
 * Serves as one mapper and one error consumer for the shopping manager's Rx chains, where the
 * constructor's kind picks the step that apply or accept runs. Most steps cast the streamed item
 * to the type that step expects and pass it to the manager's data storage. They return a
 * Completable, Single, Maybe or Observable for the caller to flatMap. Kind 5 reconciles fetched
 * positions with stored ones: it runs kinds 18 and 19 on each fetched entry in turn, then deletes
 * stored positions that have no match. Several steps end by publishing the shopping lists, so
 * observers see the change.
 */
package de.ralmetra.app.android.business.shopping

import android.text.TextUtils
import de.ralmetra.app.android.business.product.ProductFlagsMapper
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.business.repository.rxFindByEan
import de.ralmetra.app.web.shoppinglist.model.PositionSyncDto
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.Date
import java.util.Optional
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Function and consumer for the [ShoppingManager] streams; [kind] selects the step.
 */
class ShoppingManagerHandler(
    @JvmField val manager: ShoppingManager,
    @JvmField val kind: Int
) : Function<Any, Any>, Consumer<Any> {

    /**
     * Kind 14 treats the item as a sync error. Every other kind expects a Position and marks it as
     * not seen by calling setPositionSeen with false.
     */
    override fun accept(e: Any) {
        when (kind) {
            14 -> {
                Timber.e(e as Throwable, "Error while syncing shopping lists")
                // Clears the manager's isFetching flag so that it does not stay set after the
                // failure.
                manager.isFetching = false
            }
            else -> manager.setPositionSeen((e as ShoppingList.Position).id, false)
        }
    }

    @OptIn(ExperimentalTime::class)
    @Suppress("UNCHECKED_CAST")
    override fun apply(param: Any): Any {
        // Each branch casts param to the type its step expects, so pairing a kind with another
        // item throws ClassCastException, which Rx delivers as an error. Any kind not listed,
        // including 19 as used by kind 5, saves param as a Position through rxSave.
        when (kind) {

            // Loads every audit trail object stored for this list's id and turns that result into
            // an Observable through ShoppingListSyncFunction kind 0, giving the caller the sync
            // stream for this one list.
            0 -> {
                val shoppingList = param as de.ralmetra.app.android.models.shopping.ShoppingList
                return manager.shoppingDataStorage.rxGetAllAuditTrailObjects(
                    shoppingList.id
                )
                    .flatMapObservable(ShoppingListSyncFunction(shoppingList, 0) as Function<Any, io.reactivex.ObservableSource<Any>>)
            }
            1 -> {
                val payload = param as ShoppingManager.UpdatePositionPayload
                val positionToUpdate = payload.position
                val searchData = payload.searchData
                val promotion = payload.promotion
                // Brand and image from the search data replace the stored values only when they
                // are non-empty, so an empty search brand keeps the position's brand.
                // legalProperties is always rewritten; without search data the flags default to 0
                // and that value is mapped. If the left EEG image is present but the right one is
                // null, the stored eegImageUrl is kept.
                return manager.shoppingDataStorage.rxUpdatePosition(
                    positionToUpdate.copy(
                        brand = searchData?.brand.takeUnless { it.isNullOrEmpty() }
                            ?: positionToUpdate.brand,
                        imageUrl = searchData?.imageUrl.takeUnless { it.isNullOrEmpty() }
                            ?: positionToUpdate.imageUrl,
                        // the right EEG image is only taken when a left one is present as well
                        eegImageUrl = promotion?.eegImageRightUrl.takeUnless { promotion?.eegImageLeftUrl.isNullOrEmpty() }
                            ?: positionToUpdate.eegImageUrl,
                        legalProperties = ProductFlagsMapper.fromBinaryFlags(searchData?.flags ?: 0)
                    )
                ).ignoreElement() // the sync chains this step with flatMapCompletable
            }
            2 -> {
                val entry = param as Map.Entry<String, List<ShoppingList.Position>>
                val list = entry.key
                val positions = entry.value
                // Resolves the list named by the entry's key, creating it when absent, and passes
                // it to AuditTrailFunction kind 1 with the entry's positions. The step completes
                // only when that Completable does.
                return manager.shoppingDataStorage.rxGetOrCreateShoppingList(
                    list
                )
                    .flatMapCompletable(AuditTrailFunction(manager, positions, 1) as Function<Any, CompletableSource>)
            }
            3 -> {
                val positions = param as List<ShoppingList.Position>
                return manager.shoppingDataStorage.rxWriteInitialAuditTrails(
                    positions
                )
            }
            4 -> {
                val shoppingList = param as de.ralmetra.app.android.models.shopping.ShoppingList

                // andThen subscribes to publishShoppingLists only after rxClearList completes, so
                // a failed clear skips the publish.
                return manager.shoppingDataStorage.rxClearList(
                    shoppingList
                ).andThen(
                    manager.publishShoppingLists()
                )
            }

            5 -> {
                val syncContainer: ShoppingManager.SyncContainer = param as ShoppingManager.SyncContainer
                // Starts from a completed Completable and appends one step per fetched entry with
                // andThen. On subscription the saves therefore run one after another in list
                // order, not at the time this loop runs.
                var completable: Completable = Completable.complete()
                for (positionDto: PositionSyncDto in syncContainer.removedPositions) {
                    // Only the first stored position that isSamePosition matches is used; any
                    // further matches are ignored.
                    var relatedTrack = syncContainer.updatedPositions.firstOrNull {
                        ShoppingManagerCompat.isSamePosition(
                            it,
                            positionDto
                        )
                    }
                    // a remote position without local counterpart becomes a new local one
                    val track = relatedTrack ?: ShoppingList.Position(
                        0L, null, positionDto.ean, null, null, syncContainer.listId,
                        ShoppingList.Position.Origin.UNKNOWN, 0,
                        Date(Clock.System.now().toEpochMilliseconds()), positionDto.title.orEmpty(), emptyList()
                    )
                    val origin =
                        ShoppingList.Position.Origin.fromValue(positionDto.origin)
                    val amount: Int = positionDto.quantity
                    // The fetched origin and quantity always overwrite the stored values. A null
                    // fetched sortDate keeps the stored one, or the creation time for a newly
                    // built position.
                    val sortDate = positionDto.sortDate ?: track.sortDate

                    // Kind 18 fills in unsaved positions that have an ean. Kind 19 then falls to
                    // the default branch and saves the position.
                    completable = completable.andThen(
                        Single.just(
                            track.copy(
                                origin = origin,
                                quantity = amount,
                                sortDate = sortDate
                            )
                        )
                            .flatMap(ShoppingManagerHandler(manager, 18) as Function<Any, SingleSource<Any>>)
                            .flatMap(ShoppingManagerHandler(manager, 19) as Function<Any, SingleSource<Any>>)
                            .ignoreElement()
                    )
                }

                // local positions that are missing remotely get deleted afterwards
                val positionsToDelete = mutableListOf<ShoppingList.Position>()
                // For example, with fetched entries A and B and stored positions A and C, the
                // first loop updates A and creates B, and only C is collected here for deletion.
                for (track in syncContainer.updatedPositions) {
                    var result: PositionSyncDto?
                    result = syncContainer.removedPositions.firstOrNull {
                        ShoppingManagerCompat.isSamePosition(track, it)
                    }

                    if(result == null){
                        positionsToDelete.add(track)
                    }
                }
                var deletion: Completable = Completable.complete()
                // With nothing to delete, the step ends with an already completed Completable and
                // rxDelete is not called.
                if (positionsToDelete.isNotEmpty()) {
                    deletion = manager.shoppingDataStorage.rxDelete(ArrayList(positionsToDelete))
                }
                // Deletion is subscribed only after every save has completed, and a failing save
                // ends the chain before any position is deleted.
                return completable.andThen(deletion)
            }
            // An empty Optional passes through without publishing. A present one is emitted, as
            // the same instance, only after publishShoppingLists completes.
            6 -> return if ((param as Optional<out Any?>).isPresent) manager.publishShoppingLists().toSingleDefault(
                param
            ) else Single.just(param)

            // Publishes first and then emits the streamed position as a Maybe, so downstream sees
            // it only after the lists have been published.
            7 -> return manager.publishShoppingLists()
                .andThen(Maybe.just(param as de.ralmetra.app.android.models.shopping.ShoppingList.Position))
            8 -> {
                val shoppingList =
                    param as de.ralmetra.app.android.models.shopping.ShoppingList
                return manager.shoppingDataStorage.rxLoadPositions(
                    shoppingList.id
                )
            }
            9 -> {
                val position =
                    param as de.ralmetra.app.android.models.shopping.ShoppingList.Position
                // Wraps the position and passes it to ShoppingPositionMapper kind 2, which also
                // receives the same position through its constructor.
                return Single.just(position).flatMap(ShoppingPositionMapper(manager, position, 2) as Function<Any, SingleSource<Any>>)
            }
            10 -> {
                val shoppingList =
                    param as de.ralmetra.app.android.models.shopping.ShoppingList

                // Loads the list's history by id, with null as the second argument.
                return manager.shoppingDataStorage.rxLoadShoppingListHistory(
                    shoppingList.id, null)
            }
            11 -> {
                val item: ShoppingList.HistoryItem = param as ShoppingList.HistoryItem
                // TextUtils.isEmpty is true for both null and empty, so the non-null assertion
                // below is reached only with a non-empty ean. Items without one complete at once,
                // with no lookup. Unlike brand and image, flags always takes the search data's
                // value.
                return if (!TextUtils.isEmpty(item.ean)) {
                    // The stored item takes brand, image and flags of its search data, as kind 1
                    // does for positions; without search data it stays as it is.
                    manager.searchDataRepository.rxFindByEan(item.ean!!)
                        .flatMapCompletable { searchData ->
                            searchData.map { data ->
                                manager.shoppingDataStorage.rxUpdateHistory(
                                    item.copy(
                                        brand = data.brand.takeUnless { it.isNullOrEmpty() } ?: item.brand,
                                        imageUrl = data.imageUrl.takeUnless { it.isNullOrEmpty() } ?: item.imageUrl,
                                        flags = data.flags,
                                    )
                                )
                            }.orElse(Completable.complete())
                        }
                } else {
                    Completable.complete()
                }
            }
            // Emits the loaded positions for the streamed list id. Kind 15 runs the same load but
            // drops the result, keeping only completion or error.
            12 -> return manager.shoppingDataStorage.rxLoadPositions(
                param as Long
            )

            // prepare must complete before param is passed on.
            // (Guess: ShoppingManager has no prepare; after a local change the
            // siblings 6 and 7 publish the lists, so this does too.)
            13 -> return manager.publishShoppingLists().andThen(Single.just(param))
            15 -> return manager.shoppingDataStorage.rxLoadPositions(param as Long)
                .ignoreElement()

            18 -> {
                val position =
                    param as de.ralmetra.app.android.models.shopping.ShoppingList.Position
                // Id 0 marks a position that has not been saved, such as the one kind 5 builds for
                // an unmatched entry. Only those that have an ean go through
                // ShoppingPositionMapper kind 2 and are then mapped by kind 1; all other positions
                // are emitted unchanged.
                return if (position.id == 0L) {
                    if (position.ean != null) Single.just(position).flatMap(
                        ShoppingPositionMapper(
                            manager,
                            position,
                            2
                        ) as Function<Any, SingleSource<Any>>
                    ).map(ShoppingPositionMapper(manager, position, 1) as Function<Any, Any>) else {
                        Single.just(position)
                    }
                } else {
                    Single.just(position)
                }
            }
            else -> return manager.shoppingDataStorage.rxSave(
                param as de.ralmetra.app.android.models.shopping.ShoppingList.Position,
                false
            )
        }
    }
}

/*
 * Adds a product or note to a shopping list, given the result of looking up an existing position.
 * A found position is saved again with its quantity raised by one; otherwise a new position with
 * quantity one is built and saved. Each save is chained into ShoppingPositionSaver, with kind 1
 * for an update and kind 0 for a new position, and the saved position is emitted wrapped in an
 * Optional.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.models.shopping.selectImageUrl
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Date
import java.util.Optional
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class SavePositionFunction(
    val manager: ShoppingManager,
    val origin: ShoppingList.Position.Origin,
    val note: String,
    val productInfo: ShoppingList.ProductPositionInfo?,
    val shoppingList: ShoppingList
) : Function<Optional<ShoppingList.Position>, SingleSource<*>> {

    @OptIn(ExperimentalTime::class)
    override fun apply(t: Optional<ShoppingList.Position>): SingleSource<*> {
        if (t.isPresent) {
            // Quantity is capped at 99: a position already at 99 or more is not saved, and an
            // empty Optional is emitted instead.
            if (t.get().quantity >= 99) {
                return Single.just(Optional.empty<ShoppingList.Position>())
            }
            // Position already exists - increase quantity and keep the origin with the higher ordinal
            val position = t.get()
            val currentOrigin = position.origin
            // Example: a current origin with ordinal 0 and an incoming origin with ordinal 2 give
            // the incoming one; equal ordinals keep the current one.
            val newOrigin = if (currentOrigin.ordinal < origin.ordinal) origin else null
            val updatedPosition = position.copy(
                origin = newOrigin ?: currentOrigin,
                quantity = position.quantity + 1
            )
            return manager.shoppingDataStorage.rxSave(
                updatedPosition
            ).flatMap(ShoppingPositionSaver(manager, origin, 1) as Function<ShoppingList.Position, Single<ShoppingList.Position>>)
                .map { Optional.of(it) }
        }

        val productInfo = productInfo
        // Without productInfo, as for a plain note, brand, EAN and both image fields stay null and
        // the legal properties become an empty list.
        val position = ShoppingList.Position(
            0L,
            productInfo?.brand,
            productInfo?.ean,
            productInfo?.eegImageUrlProvider?.selectImageUrl(),
            productInfo?.imageUrl,
            shoppingList.id,
            origin,
            1,
            Date(Clock.System.now().toEpochMilliseconds()),
            note,
            productInfo?.legalProperties.orEmpty()
        )

        return manager.shoppingDataStorage.rxSave(
            position
        ).flatMap(ShoppingPositionSaver(manager, origin, 0) as Function<ShoppingList.Position, Single<ShoppingList.Position>>)
            .map { Optional.of(it) }
    }
}

package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.android.business.product.ProductFlagsMapper
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.business.repository.rxFindByEan
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeEmpty
import timber.log.Timber
import java.util.Optional

/**
 * Refreshes a shopping list position from its search data; [kind] selects the step.
 */
class ShoppingPositionMapper(
    val manager: ShoppingManager,
    val position: ShoppingList.Position, val kind: Int
) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val optional = input as Optional<SearchData>
                val position = position
                if (optional.isPresent) {
                    val searchData = optional.get()
                    // Promotion details are only fetched when the search data has a promotion
                    val promotion: Maybe<*> = if (!searchData.isLoadDetails) {
                        MaybeEmpty.INSTANCE
                    } else {
                        manager.promotionApi.fetchPromotionDetailsForced(searchData.ean)
                            .map(ShoppingListCallbacks(4))
                    }
                    // A failed promotion fetch completes empty instead of erroring, so the payload
                    // is still built, with a null promotion.
                    // (The compiled PositionPayloadMapper is missing; ShoppingStepFunction
                    // kind 2 builds the same payload from position, search data and promotion.)
                    promotion.onErrorComplete()
                        .map(ShoppingStepFunction(2, position, searchData))
                        .switchIfEmpty(Single.just(ShoppingManager.UpdatePositionPayload(position, searchData, null)))
                } else {
                    // With no search data found, the payload carries only the position.
                    Single.just(ShoppingManager.UpdatePositionPayload(position, null, null))
                }
            }
            1 -> {
                val payload = input as ShoppingManager.UpdatePositionPayload

                val searchData = payload.searchData
                val promotion = payload.promotion

                val position = position

                if (searchData == null) {
                    Timber.Forest.w("No product with ean %s found", position.ean)
                }

                // Values from search data win. The stored position's values are kept where the
                // search data is null.
                val searchDataBrand = (searchData?.brand ?: position.brand)
                val imageUrl = (searchData?.imageUrl ?: position.imageUrl)

                // Missing search data gives flags 0, which is still mapped rather than skipped.
                val productLegalProperties = ProductFlagsMapper.fromBinaryFlags(searchData?.flags ?: 0)

                // The eeg image comes from the promotion, not from the search data.
                val eegImageUrl = (promotion?.eegImageLeftUrl ?: position.eegImageUrl)

                position.copy(brand = searchDataBrand, eegImageUrl = eegImageUrl, imageUrl = imageUrl, legalProperties = productLegalProperties)
            }
            else -> {
                val current = input as ShoppingList.Position

                val position = position
                // Ignores its input. It looks up by the constructor's position, then continues
                // with kind 0. A position without an EAN (typed text) has no search data to look
                // up, as for history items (ShoppingManagerHandler kind 11).
                val ean = position.ean ?: return Single.just(ShoppingManager.UpdatePositionPayload(position, null, null))
                manager.searchDataRepository.rxFindByEan(ean)
                        .flatMap(ShoppingPositionMapper(manager, position, 0) as Function<Any, Single<Any>>)
            }
        }
    }

}

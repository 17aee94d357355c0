/*
 * Removes locally stored promotions whose EAN is missing from the server's EAN list for the
 * current promotion period. It does nothing when no local period exists or when no list has the
 * same four dates. It is plugged into an Rx chain as the flatMapCompletable function and receives
 * the period as an Optional. When a list matches, it chains ResultMapper kind 0 (the filter) with
 * PromotionStepFunction step 3 (the deletes).
 */
package de.ralmetra.app.android.business.promotion

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import io.reactivex.Completable
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.Optional
import timber.log.Timber

class PeriodEanMatcher(
    private val promotionManager: PromotionManager,
    private val periodEans: List<PromotionEanListDto>
) : Function<Optional<PromotionPeriodV2>, Completable> {

    override fun apply(t: Optional<PromotionPeriodV2>): Completable {
        if (t.isPresent) {
            // A list matches only if all four of its dates are non-null and equal the local
            // period's. A list with any null date never matches, and the first match wins.
            val matchedEans = periodEans.firstOrNull {
                it.visibleFrom?.equals(t.get().visibleFrom) == true
                    && it.visibleUntil?.equals(t.get().visibleUntil) == true
                    && it.inStoresFrom?.equals(t.get().inStoresFrom) == true
                    && it.inStoresUntil?.equals(t.get().inStoresUntil) == true
            }?.eans
            if (matchedEans != null) {
                return promotionManager.dataStorage.rxLoadAll(PromotionV2.Origin.PROMOTIONS)
                    .flatMap(ResultMapper(matchedEans, 0) as Function<Any, SingleSource<List<PromotionV2>>>)
                    .flatMapCompletable(PromotionStepFunction(promotionManager, 3) as Function<Any, Completable>)
            }
            Timber.d("deactivatedPromotionsCleanup -> local promotion period exists but does not match with periodEans promotion periods")
        } else {
            Timber.d("deactivatedPromotionsCleanup -> local promotion period not present")
        }
        return Completable.complete()
    }
}

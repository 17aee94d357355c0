/*
 * Loads one promotion for shopping, preferring stored data and reloading it when a step yields
 * nothing or fails. loadPromotion passes the stored detail from getPromotionDetail through four
 * wrapped functions in turn, each a ResultMapper around the real step. Storage errors are routed
 * to PromotionDetailsErrorHandler. The class holds only its injected storage and API, so the
 * singleton keeps no state of its own between calls.
 */
package de.ralmetra.app.android.business.promotion

import javax.inject.Inject
import androidx.compose.material.g_2
import com.urbanairship.automation.limits.storage.a_2
import de.ralmetra.app.android.business.Promotion
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.web.promotion.api.PromotionApi
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.Instant
import java.util.Date
import java.util.Optional

@Singleton
class PromotionShoppingDelegate @Inject constructor(
    val dataStorage: PromotionDataStorage,
    val promotionApi: PromotionApi,
) {

    /**
     * The casts let ResultMapper, an Any-to-Any function, stand where RxJava expects typed
     * functions. Each kind number must match a branch in ResultMapper.apply.
     */
    fun loadPromotion(promotionId: String, origin: Promotion.Origin): Single<Any> {
        return getPromotionDetail(promotionId)
            .flatMap(
                ResultMapper(g_2<Any>(this, promotionId, origin, 5), 4)
                    as Function<Any, SingleSource<Optional<PromotionV2>>>
            )
            .flatMap(
                // Use the loaded promotion, or load the promotion detail again if it is missing
                ResultMapper(PromotionDetailStep(this, promotionId, 0), 5)
                    as Function<Any, SingleSource<Optional<PromotionV2>>>
            )
            .onErrorResumeNext(
                ResultMapper(PromotionDetailStep(promotionId, this), 6)
                    as Function<Throwable, SingleSource<Optional<PromotionV2>>>
            )
            .map(ResultMapper(a_2(29), 7))
    }

    fun getPromotionDetail(promotionId: String): Single<Optional<PromotionV2>> {
        return dataStorage.rxGetPromotionDetail(promotionId)
            .onErrorResumeNext(
                ResultMapper(PromotionDetailsErrorHandler(promotionId), 8)
                    as Function<Throwable, SingleSource<Optional<PromotionV2>>>
            )
    }

    fun isWithinPeriod(visibleFrom: Date, until: Date): Boolean {
        val now = Clock.System.now()
        val fromDate = Instant.fromEpochMilliseconds(visibleFrom.time)
        val untilDate = Instant.fromEpochMilliseconds(until.time)

        // Both bounds are exclusive, so at exactly visibleFrom or exactly until the result is
        // false.
        return fromDate < now && now < untilDate
    }
}

/*
 * Supplies the steps of PromotionShoppingDelegate's loading chain as one callable object, with
 * kind picking the branch: reuse or reload a promotion (0), recover from an error (1), or store a
 * fetched detail (any other kind). The argument is a promotion id for kinds 0 and 1 and a
 * PromotionV2.Origin otherwise, and p1 is the value emitted upstream. Each branch returns a
 * Single, so the object fits both flatMap and onErrorResumeNext.
 */
package de.ralmetra.app.android.business.promotion

import com.urbanairship.automation.limits.storage.a_2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.web.promotion.model.PromotionDto
import io.reactivex.Single
import java.util.Optional
import timber.log.Timber

class PromotionDetailStep(
    private val delegate: PromotionShoppingDelegate,
    private val argument: Any,
    private val kind: Int
) : Function1<Any, Any> {

    /**
     * Builds the error-recovery step, kind 1, which loadPromotion passes to onErrorResumeNext.
     */
    constructor(promotionId: String, delegate: PromotionShoppingDelegate) : this(delegate, promotionId, 1)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val promotionId = argument as String
                val precondition = p1 as Optional<PromotionV2>
                if (precondition.isPresent) {
                    // Promotion data is already present
                    Single.just(precondition)
                } else {
                    // Promotion data is not available, load the promotion detail again
                    delegate.getPromotionDetail(promotionId)
                }
            }
            1 -> {
                val promotionId = argument as String
                val error = p1 as Throwable
                Timber.w(
                    error,
                    "Error while fetching promotion detail for %s. Trying to resume with local data.",
                    promotionId
                )
                // fall back to the promotion detail from local storage
                delegate.getPromotionDetail(promotionId)
            }
            else -> {
                val origin = argument as PromotionV2.Origin
                val optional = p1 as Optional<PromotionDto>
                if (optional.isPresent) {
                    // Only a present DTO is written to storage under the given origin. An empty
                    // Optional yields an empty result without touching storage.
                    delegate.dataStorage.rxSyncWebDetailResponse(optional.get(), origin)
                        .map(ResultMapper(a_2(28), 3))
                } else {
                    Single.just(Optional.empty<Any>())
                }
            }
        }
    }

}

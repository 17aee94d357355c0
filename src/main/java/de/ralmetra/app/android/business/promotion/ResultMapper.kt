/*
 * Adapts a stored step or list to RxJava's Function by dispatching on kind, so one class can fill
 * any slot in the promotion chains.
 */
package de.ralmetra.app.android.business.promotion

import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import io.reactivex.Single
import io.reactivex.functions.Function

// Filters promotions by EAN (kind 0) or passes the value on to the wrapped function
class ResultMapper(
    private val target: Any,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when(kind) {
            0 -> {
                val matchedEans = target as List<String>
                val deactivatedPromotions = t as List<PromotionV2>
                // Kind 0 keeps only promotions whose EAN is not in matchedEans. For example, with
                // EANs [A] and promotions with EANs A and B, only B remains.
                deactivatedPromotions.filter { !matchedEans.contains(it.ean) }.let { Single.just(it) }
            }
            1,3, 7 -> {
                val step = target as (Any) -> Any
                step.invoke(t)
            }
            2, 5, 6 -> {
                val step = target as PromotionDetailStep
                step.invoke(t)
            }
            4 -> {
                val step = target as (Any) -> Any
                step.invoke(t)
            }
            else -> {
                val handler = target as PromotionDetailsErrorHandler
                handler.invoke(t)
            }
        }
    }
}

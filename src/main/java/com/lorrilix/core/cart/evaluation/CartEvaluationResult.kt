/*
 * Holds an evaluation's totals before and after discounts, the applied promotions, verification
 * data and the per-item evaluations, which may be null.
 */
package com.lorrilix.core.cart.evaluation

import com.lorrilix.core.networking.base.response.PromotionResponse

open class CartEvaluationResult(
    val totalBeforeDiscounts: Double,
    val discountedTotal: Double,
    val discounts: List<PromotionResponse> = mutableListOf(),
    val needsVerification: Boolean,
    val verificationNonce: String?,
    val evaluatedItems: List<EvaluatedCartItem>?
)

/*
 * Contract for computing a cart total. computeTotal takes the items, promotions, an optional nonce
 * and a site id, and reports a Resource result through the optional callback. cancelComputation
 * stops the computation.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.cart.evaluation.CartEvaluationResult
import com.lorrilix.core.networking.base.request.PromotionRequest
import com.lorrilix.util.resource.Resource

interface CartEvaluator {
    interface CartEvaluatorCallback {
        fun onCartEvaluationComplete(evaluatedCart: Resource<CartEvaluationResult>)
    }

    fun computeTotal(cartItems: List<CartItem>,
                     promotions: List<PromotionRequest>,
                     validationNonce: String?,
                     siteId: String,
                     callback: CartEvaluatorCallback?)

    fun cancelComputation()
}

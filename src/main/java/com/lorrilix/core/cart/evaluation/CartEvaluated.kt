/*
 * Evaluation state that carries the result of a finished cart evaluation.
 */
package com.lorrilix.core.cart.evaluation

internal data class CartEvaluated(
    val result: CartEvaluationResult
) : CartEvaluationState()

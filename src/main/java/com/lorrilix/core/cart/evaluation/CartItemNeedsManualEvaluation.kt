/*
 * Stateless singleton CartItemEvaluationState; every item in this state shares one instance.
 */
package com.lorrilix.core.cart.evaluation

object CartItemNeedsManualEvaluation : CartItemEvaluationState()

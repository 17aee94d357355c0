package com.lorrilix.core.cart.evaluation

/**
 * The item changed since the last evaluation and has to be evaluated again.
 */
class CartItemNeedsEvaluation : CartItemEvaluationState()

package com.lorrilix.core.cart.evaluation

/**
 * An evaluation of the item is running.
 */
class CartItemEvaluationLoading : CartItemEvaluationState()

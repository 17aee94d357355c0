package com.lorrilix.core.cart.evaluation

/**
 * Where a cart item stands in the server's cart evaluation.
 */
sealed class CartItemEvaluationState

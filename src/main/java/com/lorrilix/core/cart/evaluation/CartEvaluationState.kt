package com.lorrilix.core.cart.evaluation

/**
 * Where the cart as a whole stands in the server's cart evaluation.
 */
sealed class CartEvaluationState

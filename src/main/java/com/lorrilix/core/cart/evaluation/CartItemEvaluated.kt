/*
 * Item evaluation state carrying the successful evaluation of one cart item.
 */
package com.lorrilix.core.cart.evaluation

internal class CartItemEvaluated(val evaluation: CartItemEvaluation) : CartItemEvaluationState()

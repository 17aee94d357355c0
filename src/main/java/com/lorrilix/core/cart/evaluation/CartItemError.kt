/*
 * Item evaluation state carrying the error for a cart item whose evaluation failed.
 */
package com.lorrilix.core.cart.evaluation

import com.lorrilix.util.resource.ResourceError

internal class CartItemError(val error: ResourceError) : CartItemEvaluationState()

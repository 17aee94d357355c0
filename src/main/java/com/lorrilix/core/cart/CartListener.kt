/*
 * Callbacks for user actions on an evaluated cart item row: opening it, changing its quantity,
 * removing it, or opening its ingredient list.
 */
package com.lorrilix.core.cart

import com.lorrilix.core.cart.evaluation.EvaluatedCartItem
import com.lorrilix.core.networking.cart.Ingredient

interface CartListener {
    fun onItemClick(evaluatedCartItem: EvaluatedCartItem)
    fun onIncreaseQuantity(evaluatedCartItem: EvaluatedCartItem)
    fun onDecreaseQuantity(evaluatedCartItem: EvaluatedCartItem)
    fun onRemoveCartItem(evaluatedCartItem: EvaluatedCartItem)
    fun onIngredientsClick(ingredients: List<Ingredient>)
}

/*
 * Holds the result of evaluating one cart item: base and discounted price and total, the applied
 * promotions, ingredient details and supplemental costs. Discounts defaults to a fresh empty
 * mutable list, and ingredients and supplemental costs may be null.
 */
package com.lorrilix.core.cart.evaluation

import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.core.networking.cart.Ingredient
import com.lorrilix.core.networking.cart.SupplementalCost

data class CartItemEvaluation(val basePrice: Double,
                              val baseTotal: Double,
                              val discountedPrice: Double,
                              val discountedTotal: Double,
                              val discounts: MutableList<PromotionResponse> = mutableListOf(),
                              val hasIngredients: Boolean = false,
                              val ingredients: List<Ingredient>?,
                              val supplementalCosts: List<SupplementalCost>?)

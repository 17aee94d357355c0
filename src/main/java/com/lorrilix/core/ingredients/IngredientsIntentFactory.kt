/*
 * Abstraction for building the intent that opens the ingredients screen for a given ingredient
 * list.
 */
package com.lorrilix.core.ingredients

import android.content.Context
import android.content.Intent

import com.lorrilix.core.networking.cart.Ingredient

interface IngredientsIntentFactory {
    fun createIntent(context: Context, ingredients: List<Ingredient>): Intent
}

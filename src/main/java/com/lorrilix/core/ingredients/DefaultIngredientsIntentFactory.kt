/*
 * Implements the ingredients intent factory by handing off to the ingredients activity's own
 * intent builder, so callers can depend on the interface alone.
 */
package com.lorrilix.core.ingredients

import android.content.Context
import android.content.Intent

import com.lorrilix.core.networking.cart.Ingredient

class DefaultIngredientsIntentFactory : IngredientsIntentFactory {

    override fun createIntent(context: Context, ingredients: List<Ingredient>): Intent {
        return IngredientsActivity.createIntent(context, ingredients)
    }
}

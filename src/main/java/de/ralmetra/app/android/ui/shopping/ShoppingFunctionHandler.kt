/*
 * Maps a single argument to a result according to the kind given at construction. Kinds 0 and 2
 * return a category's search text, and kind 4 returns only its name. Kinds 1 and 3 select the
 * products tab on a search direction and return Unit. Kind 5 wires the header click and the swipe
 * listener of the shopping list binding. Kinds 6, 7 and every other kind return a localized error
 * text from the given Context.
 */
package de.ralmetra.app.android.ui.shopping

import android.content.Context
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentShoppingListBinding
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.search.Tab
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import kotlin.jvm.functions.Function1

class ShoppingFunctionHandler(
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val category = p1 as ShoppingCategory

                // A category with a null query falls back to its name; for example, query null and
                // name "Milk" gives "Milk".
                category.query ?: category.name
            }

            1 -> {
                val search = p1 as MainNavDirections.ToSearch
                search.setSelectedTab(Tab.PRODUCTS)
                Unit
            }

            2 -> {
                val category = p1 as ShoppingCategory

                category.query ?: category.name
            }

            3 -> {
                val search = p1 as MainNavDirections.ToSearch
                search.setSelectedTab(Tab.PRODUCTS)
                Unit
            }

            4 -> {
                val category = p1 as ShoppingCategory
                category.name
            }

            5 -> {
                val binding = p1 as FragmentShoppingListBinding
                // Header clicks go to ShoppingClickListener kind 7, and swipe progress goes to
                // ShoppingProgressConsumer; both hold this binding.
                binding.headerLayout.setThrottledClickListener(ShoppingClickListener(binding, 7))
                binding.shoppingList.setOnSwipingListener(ShoppingProgressConsumer(binding))
                Unit
            }

            6 -> {
                val context = p1 as Context
                context.getString(R.string.shopping_fv_search_score_limit_reached)
            }

            7 -> {
                val context = p1 as Context
                context.getString(R.string.shopping_fv_store_http_error)
            }

            else -> {
                val context = p1 as Context
                context.getString(R.string.shopping_fv_store_android_error)
            }
        }
    }
}

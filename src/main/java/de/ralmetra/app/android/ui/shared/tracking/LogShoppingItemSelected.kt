/*
 * Logs a selected shopping category with its title, its path and a level that depends on whether
 * the title matches the root category's name.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.R

internal class LogShoppingItemSelected(
    private val categoryTitle: String,
    private val impl: FirebaseTrackingImpl,
    private val level: Int,
    private val categoryPath: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // The root category keeps its level; every other category counts one level deeper.
        val isNotRoot = categoryTitle != impl.context?.getString(R.string.shopping_category_root_name)
        // For example, a subcategory passed with level 2 is logged as 3, while the root passed
        // with level 2 stays 2.
        val cleanedLevel = when {
            isNotRoot -> level + 1
            else -> level
        }
        builder.putString("category_title", categoryTitle)
        builder.putInt("category_level", cleanedLevel)
        builder.putString("category_path", categoryPath)
    }
}

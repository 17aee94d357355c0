/*
 * Sets a MaterialButton's icon and tint to show whether a product is on the shopping list, using a
 * filled white icon when it is and an outlined purple icon when it is not.
 */
package de.ralmetra.app.android.ui.product

import com.google.android.material.button.MaterialButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.getDrawableCompat

fun MaterialButton.applyShoppingListIcon(isOnShoppingList: Boolean) {
    val foregroundIconRes: Int
    val foregroundColorRes: Int

    if (isOnShoppingList) {
        foregroundIconRes = R.drawable.ic_ads_click_24px
        foregroundColorRes = R.color.white
    } else {
        foregroundIconRes = R.drawable.ic_ads_click_24px_outlined
        foregroundColorRes = R.color.cosmetic_purple
    }

    this.icon = context.getDrawableCompat(foregroundIconRes)
    // The tint is applied after the drawable, so the color is set on the new icon.
    setIconTintResource(foregroundColorRes)
}

/*
 * Row types of the coupon settings list; each subclass reports a fixed viewType, 1 for categories
 * and 2 for sorting.
 */
package de.ralmetra.app.android.ui.coupon.settings

import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class CouponsSettingsDisplayModel : ListItem {
    class CouponsSettingsCategoriesDisplayModel : CouponsSettingsDisplayModel() {
        override val viewType: Int get() = 1
    }

    class CouponSettingsSortingDisplayModel : CouponsSettingsDisplayModel() {
        override val viewType: Int get() = 2
    }
}

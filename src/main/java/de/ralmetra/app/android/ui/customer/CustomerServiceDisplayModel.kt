/*
 * Holds one customer service row's texts, icon resource and action type. Its viewType is the
 * ItemType ordinal, so reordering the enum changes these values.
 */
package de.ralmetra.app.android.ui.customer

import androidx.annotation.DrawableRes
import de.ralmetra.app.android.ui.customer.CustomerServiceAdapter.ItemType
import de.ralmetra.app.android.ui.shared.view.ListItem

data class CustomerServiceDisplayModel(
    val title: String,
    val text: String,
    @DrawableRes val icon: Int,
    val itemType: ItemType,
) : ListItem {
    override val viewType: Int = itemType.ordinal
}

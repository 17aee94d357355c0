/*
 * One customer service row: its texts, an icon drawable resource, and the type that selects its
 * tap action.
 */
package de.ralmetra.app.android.customer

import androidx.annotation.DrawableRes

data class CustomerServiceDisplayModel(
    val title: String,
    val text: String,
    @DrawableRes val icon: Int,
    val itemType: CustomerServiceAdapter.ItemType
)

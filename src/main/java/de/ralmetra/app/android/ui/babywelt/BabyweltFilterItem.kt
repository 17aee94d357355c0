/*
 * A Parcelable list item; Parcelize writes only the constructor properties, so the fixed viewType
 * is not part of the parcel.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import androidx.annotation.DrawableRes
import de.ralmetra.app.android.ui.shared.view.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BabyweltFilterItem(
    val textId: Int,
    @DrawableRes val iconRes: Int,
    val amountOfItems: Int,
    val filterId: String?
) : ListItem, Parcelable {
    override val viewType = 42
}

/*
 * A Parcelable list row that pairs a content display model with its type, so it can travel as a
 * navigation argument and choose its own view type.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Parcelable
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.shared.view.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BabyweltContentListItem(
    val content: BabyweltContentDisplayModel,
    val type: Content.Type,
) : ListItem, Parcelable {
    /**
     * PODCAST maps to 2, GUIDE to 1, and every other type to 0.
     */
    override val viewType: Int
        get() = when(type) {
            Content.Type.PODCAST -> 2
            Content.Type.GUIDE -> 1
            else -> 0
        }
}

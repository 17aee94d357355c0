/*
 * Parcelable list item for one podcast provider: a display name, the Uri to open and an optional
 * icon URL.
 */
package de.ralmetra.app.android.ui.babywelt

import android.net.Uri
import android.os.Parcelable
import de.ralmetra.app.android.ui.shared.view.ListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PodcastDisplayModel(
    val providerName: String,
    val url: Uri,
    val iconUrl: String?
) : ListItem, Parcelable {

    // View type of podcast list items
    override val viewType: Int get() = 42
}

/*
 * Holds the home image URL and the scan-and-go flags for the More screen list.
 */
package de.ralmetra.app.android.ui.more

import de.ralmetra.app.android.ui.shared.view.ListItem

data class MoreDisplayModel(
    val imageUrl: String?,
    val scanAndGoAllowed: Boolean,
    val isScanAndGoEnabled: () -> Boolean
) : ListItem {
    override val viewType: Int
        get() = 0
}

package de.ralmetra.app.feature.pages

import de.ralmetra.android.toolbox.models.graphics.HexColor
import kotlinx.collections.immutable.PersistentList

/**
 * A model for a page.
 *
 * @property title The title of the page.
 * @property content The content of the page.
 * @property url The URL of the page.
 * @property backgroundColor The background color of the page, optional.
 */
data class Page(
    val title: String,
    val content: PersistentList<AEMComponent>,
    val url: String,
    val backgroundColor: HexColor?,
) {
    // Only the number of components is printed, not the components themselves.
    override fun toString(): String =
        "Page(title=$title, content.size=${content.size}, backgroundColor=$backgroundColor)"
}

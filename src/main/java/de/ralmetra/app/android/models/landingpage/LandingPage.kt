/*
 * Immutable landing page model: a navigation bar title, a content list of items of any type, a
 * price-note flag and an optional style.
 */
package de.ralmetra.app.android.models.landingpage

import kotlinx.collections.immutable.ImmutableList

data class LandingPage(
    val navigationBar: NavigationBar,
    val content: ImmutableList<Any>,
    val isPriceNoteRequired: Boolean,
    val style: Style?,
) {
    data class NavigationBar(val title: String)

    /**
     * Both theme and backgroundColor may be null independently.
     */
    data class Style(
        val theme: Theme?,
        val backgroundColor: String?,
    ) {
        enum class Theme {
            LIGHT, DARK
        }
    }
}

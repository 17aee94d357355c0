/*
 * Pairs an optional headline with one slider's banners as a single list row with its own fixed
 * view type.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.app.android.ui.shared.view.ListItem

data class BannerSliderUiModel(
    val headline: String?,
    val banners: ArrayList<BannerDisplayModel>,
) : ListItem {

    override val viewType: Int
        get() = 53414
}

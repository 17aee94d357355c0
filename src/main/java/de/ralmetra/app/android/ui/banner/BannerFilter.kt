package de.ralmetra.app.android.ui.banner

/**
 * A strategy interface for filtering banners.
 */
interface BannerFilter {
    /**
     * Returns true when the banner passes this filter.
     */
    fun matches(bannerDisplayModel: BannerDisplayModel): Boolean
}

package de.ralmetra.app.android.banner

/**
 * Allows external filtering of banner models
 */
interface BannerFilter {
    /**
     * Determines whether a banner model matches the filter criteria or not
     *
     * @param bannerModel the banner model to be filtered
     * @return true if the banner model can be shown, else false
     */
    fun shouldDisplay(bannerModel: BannerDisplayModel): Boolean
}

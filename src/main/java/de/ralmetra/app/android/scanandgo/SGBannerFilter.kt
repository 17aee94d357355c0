/*
 * Lets the SG banner through only while a stored flag is set, the cart is empty and a stored
 * deadline in milliseconds has not passed, and passes every other banner type unchanged.
 */
package de.ralmetra.app.android.scanandgo

import de.ralmetra.app.android.banner.BannerDisplayModel
import de.ralmetra.app.android.banner.BannerFilter
import de.ralmetra.app.android.banner.Type
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.core.TimeProvider

class SGBannerFilter(private val keyValueRepository: KeyValueRepository,
                     private val timeProvider: TimeProvider,
                     private val sgController: SGController
) : BannerFilter {

    override fun shouldDisplay(banner: BannerDisplayModel): Boolean {
        if (Type.SCAN_AND_GO == banner.type) {
            val showScanAndGoBannerFlag =
                keyValueRepository.getBoolean(key = "show scan and go banner flag") &&
                        !sgController.hasItemsInCart()
            val showSGBannerUntil = keyValueRepository.getLong(
                    key = "show scan and go banner until")
            // Example: with the flag set and an empty cart, an until value of 1000 and a current
            // time of 1500 hide the banner; an until value equal to the current time still shows
            // it.
            if (!showScanAndGoBannerFlag || showSGBannerUntil < timeProvider.currentMillis) {
                return false
            }
        }
        return true
    }
}

/*
 * Decides which banners may be shown. It holds back only the Scan & Go banner, based on stored
 * settings, the controller's item count and the device clock.
 */
package de.ralmetra.app.android.ui.scanandgo

import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.persistence.DeviceTimeProvider
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.ui.banner.BannerDisplayModel
import de.ralmetra.app.android.ui.banner.BannerFilter

class SGBannerFilter(
    private val keyValueRepository: KeyValueRepository,
    private val timeProvider: DeviceTimeProvider,
    private val sgController: SGController
) : BannerFilter {

    override fun matches(banner: BannerDisplayModel): Boolean {
        if (banner.type == Content.Type.SCAN_AND_GO) {
            // The banner is shown only while the stored flag is true and the controller reports no
            // items, so one scanned item hides it.
            val showScanAndGO = keyValueRepository.getBoolean(SHOW_SCAN_AND_GO_BANNER)
                    && sgController.itemCount <= 0
            val validUntil = keyValueRepository
                .getLong(SHOW_SCAN_AND_GO_BANNER_UNTIL, true)
            // An expiry time before now hides the banner: a stored value of 1000 with the clock at
            // 1500 returns false.
            if (!showScanAndGO || validUntil < timeProvider.epochMillis()) {
                return false
            }
        }

        return true
    }

    companion object {
        private const val SHOW_SCAN_AND_GO_BANNER = "show scan and go banner flag"
        private const val SHOW_SCAN_AND_GO_BANNER_UNTIL = "show scan and go banner until"
    }
}

/*
 * Builds landing page tracking objects on demand from the fragment's page argument and tracking
 * instance, or tracks the page opening. Each call creates a new behavior and reads the page from
 * navArgs at the time of the call.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.tracking.event.buildEvent

// kinds 0 to 3 create the tracking behaviors, any other kind tracks the page opening.
class LandingPageTrackingFactory(
    private val fragment: LandingPageFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val page = fragment.navArgs.page
                LandingPageBannerGalleryTrackingBehavior(page, fragment.tracking)
            }

            1 -> {
                val page = fragment.navArgs.page
                LandingPageCouponTrackingBehavior(page, fragment.tracking)
            }

            2 -> {
                val page = fragment.navArgs.page
                // Only the product slider behavior also needs the user profile repository, which
                // it uses for store ids.
                LandingPageProductSliderTrackingBehavior(
                    page,
                    fragment.tracking,
                    fragment.userProfileRepository,
                )
            }

            3 -> {
                val page = fragment.navArgs.page
                LandingPageAccordionPanelTrackingBehavior(page, fragment.tracking)
            }

            else -> {
                val tracking = fragment.tracking
                val page = fragment.navArgs.page
                tracking.track(buildEvent("lp_opened") { putString("page", page) })
                // After the opened event the fragment's pendingCallback is cleared, and this
                // branch returns Unit instead of a behavior.
                fragment.pendingCallback = null
                Unit
            }
        }
}

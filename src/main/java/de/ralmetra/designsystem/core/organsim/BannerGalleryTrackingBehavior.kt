/*
 * Gallery-level tracking contract: the inherited banner callbacks plus one that receives an
 * indexed banner.
 */
package de.ralmetra.designsystem.core.organsim

import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.tracking.models.BannerTrackable

interface BannerGalleryTrackingBehavior : BannerTrackingBehavior {
    fun trackIndexedBanner(banner: BannerTrackable.Indexed)
}

/*
 * Shows the given banners in a titled gallery that scrolls in the LensScrolling style, and tags
 * the gallery for tests using the caller's index. The banners, the open and close callbacks and
 * the optional tracking behavior are passed on unchanged to BannerGalleryContent, which fills the
 * gallery.
 */
package de.ralmetra.designsystem.core.organsim

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.designsystem.core.molecule.Gallery
import de.ralmetra.designsystem.core.molecule.GalleryStyle
import de.ralmetra.designsystem.util.testTag
import de.ralmetra.tracking.models.BannerTrackable
import kotlinx.collections.immutable.ImmutableList

/**
 * index is used only to build the test tag, so index 2 gives "banner_gallery_2".
 */
@Composable
fun BannerGallery(
    title: String,
    banners: ImmutableList<BannerTrackable.Indexed>,
    onBannerClosed: (BannerTrackable.Indexed) -> Unit,
    onBannerOpened: (BannerTrackable.Indexed) -> Unit,
    modifier: Modifier = Modifier,
    trackingBehavior: BannerGalleryTrackingBehavior? = null,
    index: Int,
) {
    Gallery(
        banners,
        modifier.testTag("banner_gallery_$index"),
        title,
        0,
        GalleryStyle.LensScrolling(),
        content = {
            BannerGalleryContent(
                banners = banners,
                onBannerClosed = onBannerClosed,
                onBannerOpened = onBannerOpened,
                trackingBehavior = trackingBehavior,
            )
        },
    )
}

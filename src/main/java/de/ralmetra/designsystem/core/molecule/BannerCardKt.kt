@file:JvmName("BannerCardKt")

package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardElevation
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.designsystem.util.testTag

/**
 * open is null when the link is missing or blank. Then both the card and its content get a null
 * click handler.
 */
@Composable
fun BannerCard(
    banner: Banner,
    onBannerClosed: (Banner) -> Unit,
    onBannerOpened: (String) -> Unit,
    modifier: Modifier = Modifier,
    behavior: BannerTrackingBehavior
) {
    // Only banners with a non-blank link can be opened
    val open = banner.callToActionLink?.takeIf(String::isNotBlank)?.let { link ->
        remember(behavior, banner, link, onBannerOpened) {
            {
                // Tracking runs before onBannerOpened, so the event is recorded before navigation.
                // The remember keys recreate this lambda only when behavior, banner, link or the
                // callback change.
                behavior.trackBannerOpened(banner)
                onBannerOpened(link)
            }
        }
    }

    RsmCard(
        modifier = modifier
            .testTag("banner_card_${banner.bannerId}")
            .then(
                if (banner.height == Content.Height.SMALL) {
                    Modifier.height(120.dp)
                } else {
                    // SMALL banners get a fixed 120dp height. All others use a 16:9 aspect ratio.
                    Modifier.aspectRatio(1.7777778f)
                }
            ),
        onClick = open,
        elevation = RsmCardElevation(4.dp, 0.dp, 0.dp)
    ) {
        BannerContent(
            banner = banner,
            behavior = behavior,
            onActionClick = open,
            onClose = { onBannerClosed(banner) }
        )
    }
}

/*
 * Renders a content Banner as a card. BannerCard decides whether the banner can be opened and
 * sizes the card, and BannerContent draws the image, texts and buttons inside it. One open lambda
 * serves both as the card's onClick and as the call-to-action button's handler. It reports to
 * BannerTrackingBehavior before navigating, and closing likewise tracks before calling
 * onBannerClosed.
 */
@file:JvmName("BannerCardKt")

package de.ralmetra.designsystem.core.molecule

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.core.atom.PlaceholderImage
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
 * The open lambda is remembered with behavior, banner, link and onBannerOpened as keys, so
 * recompositions reuse the same instance until one of those changes. A null or blank
 * callToActionLink leaves open null, which is passed to RsmCard as onClick and also hides the
 * action button.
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

/**
 * The banner's own content: its background image filling the card, title and body over it (dark
 * or light text as the banner says), the call-to-action button while the banner can be opened,
 * and a close button on closable banners (tracked before onClose).
 */
@Composable
private fun BannerContent(
    banner: Banner,
    behavior: BannerTrackingBehavior,
    onActionClick: (() -> Unit)?,
    onClose: () -> Unit,
) {
    // This color is used for the title, the body, the action text and the close icon tint.
    val textColor = if (banner.darkTextColor) Color.Black else Color.White
    Box(modifier = Modifier.fillMaxSize()) {
        // The image fills the card and is cropped to it; a null content description is passed as
        // an empty string.
        PlaceholderImage(
            uri = Uri.parse(banner.backgroundImageUrl),
            contentDescription = banner.backgroundImageContentDescription.orEmpty(),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(16.dp),
        ) {
            banner.title?.let { Text(text = it, color = textColor, style = MaterialTheme.typography.titleMedium) }
            banner.body?.let { Text(text = it, color = textColor, style = MaterialTheme.typography.bodyMedium) }
            val actionText = banner.callToActionText
            // The button needs both an openable banner and non-blank action text. A link with
            // blank text still makes the whole card clickable but shows no button.
            if (onActionClick != null && !actionText.isNullOrBlank()) {
                androidx.compose.material3.TextButton(
                    onClick = onActionClick,
                    modifier = Modifier.testTag("banner_card_${banner.bannerId}__action"),
                ) {
                    Text(text = actionText, color = textColor)
                }
            }
        }
        // Declared after the Column, so the close button draws above the texts in the top-end
        // corner.
        if (banner.closable) {
            IconButton(
                onClick = {
                    behavior.trackBannerClosed(banner)
                    onClose()
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .testTag("banner_card_${banner.bannerId}__close"),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.banner_close),
                    tint = textColor,
                )
            }
        }
    }
}

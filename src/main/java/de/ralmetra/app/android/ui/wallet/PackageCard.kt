/*
 * Draws a coupon as a package card. PackageCard wraps the card content in a white RsmCard with
 * rounded corners and 4 dp elevation, passes the coupon to onClick when tapped, and passes a fixed
 * progress of 4f. PackageCardContent calls a progress renderer while drawing a row of image, title
 * and validity text, then lays DiscountDisruptorTitle over the top-end corner.
 * DiscountDisruptorTitle stacks a logo and one centred line of white text in a 59 by 47 dp box.
 * Test tags on the card (keyed by coupon id), image, validity text and disruptor title let UI
 * tests find each part.
 */
package de.ralmetra.app.android.ui.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.designsystem.util.testTag
import coil3.compose.AsyncImage
import de.ralmetra.android.ui.designsystem.datetime.LocalTimeProvider
import de.ralmetra.app.feature.coupon.compat.validityDisplayData
import de.ralmetra.toolbox.android.compose.toAnnotatedString

@Composable
fun DiscountDisruptorTitle(text: String?, modifier: Modifier) {
    // Both children are centred in the same box, so the text sits on top of the logo.
    Box(
        modifier = modifier
            .size(59.dp, 47.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.discountdisruptor_logo_small),
            contentDescription = null,
        )
        // A null text shows as an empty line, and longer text is cut to one line with an ellipsis.
        // Turning off font padding keeps the 24 sp glyphs from taking extra height in the small
        // box, and the bottom and start padding move the text up and right from the logo's centre.
        Text(
            text = text ?: "",
            style = MaterialTheme.typography.titleMedium.copy(
                color = Color.White,
                fontSize = 24.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .padding(bottom = 6.dp, start = 4.dp)
                .testTag("discount_disruptor_title"),
        )
    }
}

@Composable
fun PackageCard(
    coupon: Coupon,
    onClick: (Coupon) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda is remembered per coupon and onClick, so recompositions with the same pair
    // reuse one callback instead of building a new one.
    RsmCard(
        modifier = modifier
            .testTag("package_card_${coupon.id}"),
        onClick = remember(coupon, onClick) { { onClick(coupon) } },
        shape = RoundedCornerShape(4.dp),
        colors = RsmCardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = RsmCardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The card's content is the compiled composable lambda, run with this composer.
        CouponCardContent(coupon, 4.toFloat()).invoke(currentComposer, 0)
    }
}

/**
 * The package card's content (the compiled CouponCardContent variant 0 calls it; its Java form was
 * the inline expansion of this Box/Row/Column, whose Updater and Dp calls Java cannot name): the
 * progress drawn behind the row, the coupon image, title and validity, and the discount disruptor
 * (the coupon's rebate text, GUESS) at the top end.
 */
@Composable
fun PackageCardContent(coupon: Coupon, progress: Float) {
    // Children of a Box are drawn in order, so the disruptor title added last overlays the row.
    Box {
        // Rebuilt only when progress changes; drawWithContent calls it with the row's draw scope
        // on every draw pass.
        val renderer = remember(progress) { ProgressIndicatorRenderer(0, progress) }
        // The image is 68 dp wide and, at 20:17, 68 × 17 / 20 = 57.8 dp tall. The placeholder and
        // error images use the same drawable, so an image that is still loading looks like one
        // that failed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent { renderer(this) }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 20:17, width to height.
            AsyncImage(
                model = coupon.imageUrl,
                contentDescription = coupon.imageDescription,
                modifier = Modifier
                    .width(68.dp)
                    .aspectRatio(20f / 17f)
                    .testTag("package_card_image"),
                placeholder = painterResource(R.drawable.coupon_image_placeholder),
                error = painterResource(R.drawable.coupon_image_placeholder),
                contentScale = ContentScale.Fit,
            )
            Column(
                modifier = Modifier.padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Read on each composition from the current context and time provider; a null
                // result gives an empty validity line in the style's default colour.
                val data = coupon.validityDisplayData(LocalContext.current, LocalTimeProvider.current, false)
                // Titles longer than two lines end in an ellipsis, and a null title shows as
                // empty.
                Text(
                    text = coupon.title ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = data?.spannedText?.toAnnotatedString() ?: AnnotatedString(""),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .testTag("package_card_validity"),
                    color = data?.color ?: Color.Unspecified,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        DiscountDisruptorTitle(coupon.rebateText, Modifier.align(Alignment.TopEnd))
    }
}

/*
 * Draws a discount badge: an image in a box sized by the alignment, overlaid by two centered white
 * lines in capitals. The lines come from the percentage and the disruptor text, or from default
 * string resources when either is missing. The preview function shows the badge with left
 * alignment.
 */
package de.ralmetra.app.feature.coupon.ui

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.ralmetra.designsystem.core.atom.RsmText
import de.ralmetra.designsystem.util.testTag

@Composable
fun DiscountDisruptor(
    percentageOff: String?,
    disruptorText: String?,
    alignment: DisruptorAlignment,
    modifier: Modifier,
) {
    // Both lines fall back together, so percentageOff "20%" with disruptorText "" shows both
    // default strings and not the 20%.
    val (boostTopLine, boostBottomLine) =
        when {
            percentageOff.isNullOrEmpty() || disruptorText.isNullOrEmpty() ->
                stringResource(R.string.coupon_disruptor_default) to stringResource(R.string.coupon_disruptor_sub_default)
            else -> percentageOff to disruptorText
        }

    Box(
        modifier.size(alignment.width, alignment.height),
    ) {
        // A null content description marks the image as decorative for accessibility services.
        AsyncImage(
            model = alignment.image,
            contentDescription = null,
        )
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.Top,
            Alignment.CenterHorizontally,
        ) {
            // The top line auto-sizes in steps from 16 to 32 sp within at most two lines. The 2 dp
            // offset moves it down after padding without changing its measured size, and font
            // padding is turned off.
            RsmText(
                text = boostTopLine.uppercase(),
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(alignment.titlePadding)
                        .offset(y = 2.dp)
                        .testTag("discount_disruptor_title"),
                textAlign = TextAlign.Center,
                minLines = 1,
                maxLines = 2,
                style =
                    MaterialTheme.typography.displaySmall.copy(
                        color = Color.White,
                        platformStyle = PlatformTextStyle(false),
                    ),
                size = TextAutoSize.StepBased(16.sp, 32.sp),
            )
            // The subtitle auto-sizes between 8 and 12 sp and keeps the font padding of its theme
            // style.
            RsmText(
                text = boostBottomLine.uppercase(),
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(alignment.subtitlePadding)
                        .testTag("discount_disruptor_subtitle"),
                textAlign = TextAlign.Center,
                minLines = 1,
                maxLines = 2,
                style =
                    MaterialTheme.typography.headlineSmall.copy(
                        color = Color.White,
                    ),
                size = TextAutoSize.StepBased(8.sp, 12.sp),
            )
        }
    }
}

/**
 * Both texts are forwarded unchanged, so null or empty input previews the default lines. The
 * alignment is fixed to LEFT.
 */
@Composable
fun DiscountDisruptorPreview(
    boostTopLine: String?,
    boostBottomLine: String?,
    modifier: Modifier = Modifier,
) {
    DiscountDisruptor(
        percentageOff = boostTopLine,
        disruptorText = boostBottomLine,
        alignment = DisruptorAlignment.LEFT,
        modifier = modifier,
    )
}

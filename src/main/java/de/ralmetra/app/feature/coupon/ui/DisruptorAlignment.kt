package de.ralmetra.app.feature.coupon.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Where a [DiscountDisruptor] sits on a coupon, and with it the disruptor's size, background and
 * the padding of its two lines (the values of the app's coupon card disruptor: 69 by 56 dp on the
 * red hexagon).
 */
enum class DisruptorAlignment(
    val width: Dp,
    val height: Dp,
    @DrawableRes val image: Int,
    val titlePadding: PaddingValues,
    val subtitlePadding: PaddingValues,
) {
    LEFT(
        width = 69.dp,
        height = 56.dp,
        image = R.drawable.red_hexagon,
        titlePadding = PaddingValues(start = 2.dp, top = 1.dp, end = 4.dp),
        subtitlePadding = PaddingValues(start = 2.dp, end = 8.dp),
    ),
}

/*
 * Draws the page indicator under a gallery as one dot per item, with the selected index drawn
 * solid. GalleryPaging picks one of two layouts from the GalleryPagingStyle receiver. Both layouts
 * read only GalleryPagingData and draw nothing for zero or one item.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ralmetra.designsystem.RsmColor

@Composable
internal fun GalleryPagingStyle.GalleryPaging(
    pagingData: GalleryPagingData,
) {
    // The when is exhaustive over the enum, so a new style fails to compile until a case is added
    // here.
    when (this) {
        GalleryPagingStyle.BlackDots -> BlackDots(pagingData)
        GalleryPagingStyle.BlackDotsWithBlur -> BlackDotsWithBlur(pagingData)
    }
}

@Composable
internal fun BlackDots(data: GalleryPagingData) {
    // A single page or an empty gallery needs no indicator, so nothing is emitted and no space is
    // taken.
    if (data.itemCount <= 1) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Each dot gets 8 dp padding on both sides, so neighbouring dots end up 16 dp apart.
        for (index in 0 until data.itemCount) {
            Box(
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 4.dp,
                    end = 8.dp,
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                // If selectedItem is outside 0 until itemCount, no dot matches and every dot is
                // drawn inactive.
                PagingDot(selected = data.selectedItem == index)
            }
        }
    }
}

/**
 * Half-transparent backdrop for the pill that holds the dots in the blurred style.
 */
internal val blurBackgroundColor = RsmColor.Mist.copy(alpha = .5f)

@Composable
internal fun BlackDotsWithBlur(data: GalleryPagingData) {
    if (data.itemCount <= 1) {
        return
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The dots sit on a pill with 12 dp corner radius and a translucent fill, centred in a
        // full-width box.
        Row(
            modifier = Modifier
                .background(
                    color = blurBackgroundColor,
                    shape = dotShape,
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (index in 0 until data.itemCount) {
                PagingDot(selected = data.selectedItem == index)
            }
        }
    }
}

/**
 * Unselected dots use Onyx at 30% alpha, and the selected dot uses full Onyx.
 */
internal val inactiveDotColor = RsmColor.Onyx.copy(alpha = .3f)
internal val dotShape = RoundedCornerShape(12.dp)

@Composable
internal fun PagingDot(selected: Boolean) {
    Box(
        modifier = Modifier
            .background(
                color = if (selected) RsmColor.Onyx else inactiveDotColor,
                shape = CircleShape,
            )
            .size(8.dp),
    )
}

/*
 * Renders the body of a parcel card: a bold heading, then one line per parcel that has an
 * estimated delivery, inside a full-width column whose frame is painted behind it. Parcels without
 * an estimate are dropped first, so they get no line and no index. Each estimate becomes a single
 * date or a range, both with the weekday, wrapped in a localized sentence.
 */
package de.ralmetra.designsystem.orderhistory

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.designsystem.datetime.formatDate
import de.ralmetra.android.ui.designsystem.datetime.formatDateRange
import de.ralmetra.app.android.models.orderhistory.Parcel
import de.ralmetra.designsystem.R
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag

import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.toKotlinLocalDate

/**
 * Displays external dispatch scheduled parcels and show their date ranges.
 */
@Composable
fun ExternallyShippedParcelCardContent(parcels: ImmutableList<Parcel>) {
    // drawBehind sits before padding, so the frame covers the whole column while only the text is
    // inset; swapping them would shrink the frame to the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawCurvedRectangle() }
            .padding(start = 20.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.order_tracking_status_matrix_status_card_5_body),
            fontWeight = FontWeight.Bold
        )
        // Indices count only this filtered list: for parcels A (estimate), B (none), C (estimate),
        // the tags end in 0 and 1, and C gets 1, not 2.
        val estimatedDeliveries = parcels.mapNotNull { it.estimatedDelivery }
        estimatedDeliveries.fastForEachIndexed { index, estimatedDelivery ->
            val deliveryRange = estimatedDelivery.run {
                // Equal bounds print once: earliest = latest = 3 June gives one date, while 3 June
                // to 5 June goes through formatDateRange. Both bounds are java.time dates,
                // converted to kotlinx dates first.
                if (earliest == latest) {
                    stringResource(
                        id = R.string.localized_order_history_estimated_delivery_single_date,
                        formatDate(earliest.toKotlinLocalDate(), RsmDateFormat.NUMERIC_WITH_WEEKDAY)
                    )
                } else {
                    stringResource(
                        id = R.string.localized_order_history_estimated_delivery_date_range,
                        formatDateRange(
                            earliest.toKotlinLocalDate(),
                            latest.toKotlinLocalDate(),
                            RsmDateFormat.NUMERIC_WITH_WEEKDAY
                        ),
                    )
                }
            }
            Text(
                text = deliveryRange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .testTag("parcel_status_card_fremdversand_delivery_$index")
            )
        }
    }
}

/**
 * The card's frame: a rectangle with rounded (8 dp) corners, outlined in the parcel status colour.
 * GUESS: the plainest form of the curved frame the card names; nothing in the tree draws it.
 */
private fun DrawScope.drawCurvedRectangle() {
    // The stroke is centred on the outline, so the rectangle is inset by half its width on each
    // side. At 2 px per dp, strokeWidth is 4 px, topLeft is (2, 2) and the size loses 4 px, which
    // keeps the line's outer edge on the bounds instead of clipping half of it.
    val strokeWidth = 2.dp.toPx()
    drawRoundRect(
        color = RsmColor.Sky,
        topLeft = androidx.compose.ui.geometry.Offset(strokeWidth / 2, strokeWidth / 2),
        size = androidx.compose.ui.geometry.Size(size.width - strokeWidth, size.height - strokeWidth),
        cornerRadius = CornerRadius(8.dp.toPx()),
        style = Stroke(width = strokeWidth),
    )
}

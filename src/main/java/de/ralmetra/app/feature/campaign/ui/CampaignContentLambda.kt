/*
 * Provides ready-made composable item lambdas that each render one list or grid element: lottery
 * and loyalty cards that fill their slot, a fixed-height grey text block, and a grid image.
 * Wherever an Int index is passed in, it is ignored.
 */
package de.ralmetra.app.feature.campaign.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import de.ralmetra.android.toolbox.models.graphics.Image
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.designsystem.core.molecule.ImageGridDefaults
import de.ralmetra.tracking.models.TrackingContext

/**
 * The lottery card's click callbacks do nothing, and its tracking provider builds a new
 * TrackingContext on each call, so this item reacts to no input.
 */
val legoLotteryItemContent: @Composable (Int, CollectionCampaign.LegoLottery) -> Unit = { _, item ->
    LegoLotteryCard(
        item,
        {},
        { _, _ -> },
        { TrackingContext() },
        Modifier.fillMaxSize(),
    )
}

val loyaltyCampaignItemContent: @Composable (Int, LoyaltyCampaignSummary) -> Unit = { _, summary ->
    LoyaltyCampaignCard(summary, Modifier.fillMaxSize())
}

/**
 * This has the same body as loyaltyCampaignItemContent, so both render a summary identically.
 */
val loyaltyCampaignSummaryItemContent: @Composable (Int, LoyaltyCampaignSummary) -> Unit = { _, summary ->
    LoyaltyCampaignCard(summary, Modifier.fillMaxSize())
}

/**
 * Each text item becomes a full-width, light-grey block fixed at 300.dp tall, whatever the length
 * of the text.
 */
val textItemContent: @Composable (Int, String) -> Unit = { _, text ->
    Text(
        text,
        Modifier
            .height(300.dp)
            .background(Color.LightGray, RectangleShape)
            .fillMaxWidth(),
    )
}

/**
 * The BoxScope receiver lets this lambda go where a box-scoped grid slot is expected, and it
 * defers entirely to the design system's default image item.
 */
val imageGridItemContent: @Composable BoxScope.(Image) -> Unit = {
    ImageGridDefaults.ImageItem(it)
}

/*
 * Renders a product review's badges as a wrapping row of small labelled chips.
 * ProductReviewBadgeList places one ProductReviewBadge per set entry in a FlowRow with 12 dp gaps
 * in both directions. Each badge maps its enum value to a string resource and an icon and draws
 * them on a Fog background.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductReview.Badge
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.util.testTag
import kotlinx.collections.immutable.ImmutableSet

@Composable
fun ProductReviewBadgeList(badges: ImmutableSet<Badge>, modifier: Modifier) {
    // With an empty set nothing is emitted, so the modifier is never applied and the list takes up
    // no space.
    if (badges.isEmpty()) return

    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Badges appear in the set's iteration order.
        for (badge in badges) {
            ProductReviewBadge(badge)
        }
    }
}

@Composable
fun ProductReviewBadge(badge: Badge) {
    // Both vals are assigned in every branch, so a new Badge entry needs its own branch here or
    // this won't compile.
    val text: String
    val iconId: Int
    when (badge) {
        Badge.PRODUCT_TESTER -> {
            text = stringResource(R.string.product_rating_badge_product_testing)
            iconId = R.drawable.ic_product_testing
        }

        Badge.LOTTERY_PARTICIPANT -> {
            text = stringResource(R.string.product_rating_badge_lottery_participant)
            iconId = R.drawable.ic_lottery_participant
        }

        Badge.VERIFIED_PURCHASER -> {
            text = stringResource(R.string.product_rating_badge_verified_purchaser)
            iconId = R.drawable.ic_verified_purchaser
        }
    }

    // Clipping comes before the background, so the Fog colour takes the clipped shape: only the
    // top-start and bottom-end corners are rounded. The padding comes after, so it sits inside the
    // coloured area.
    Row(
        modifier = Modifier
            .clip(
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    bottomStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 4.dp,
                ),
            )
            .background(color = RsmColor.Fog, shape = RectangleShape)
            .padding(horizontal = 4.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is no content description because the text next to the icon carries the meaning,
        // and the test tags let UI tests find the icon and the text.
        Icon(
            modifier = Modifier.testTag("product_review_badge_icon"),
            painter = painterResource(iconId),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface,
        )
        Text(
            modifier = Modifier.testTag("product_review_badge_text"),
            text = text,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

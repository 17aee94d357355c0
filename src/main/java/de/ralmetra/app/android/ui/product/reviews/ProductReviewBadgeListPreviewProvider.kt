/*
 * Supplies preview inputs for the badge list: one set holding every badge and one holding only the
 * lottery participant badge.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.ralmetra.app.android.models.product.ProductReview.Badge
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet

private class ProductReviewBadgeListPreviewProvider :
    PreviewParameterProvider<ImmutableSet<Badge>> {
    /**
     * The getter builds a new sequence on each access.
     */
    override val values: Sequence<ImmutableSet<Badge>>
        get() = sequenceOf(
            Badge.entries.toImmutableSet(),
            persistentSetOf(Badge.LOTTERY_PARTICIPANT),
        )
}

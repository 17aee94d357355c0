/*
 * Produces composable content from a scope, a Composer and change flags, and picks its output by
 * kind. With kind 0, content is read as a set of review badges and each badge is drawn in
 * iteration order; an empty set draws nothing. Any other kind reads content as a callback and
 * shows one centered button inside a box that fills the available space.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.android.ui.designsystem.RsmButtonDefaults
import de.ralmetra.app.android.models.product.ProductReview
import kotlinx.collections.immutable.ImmutableSet

class ReviewBadgesLambda(
    @JvmField val content: Any,
    @JvmField val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // FlowRow content: one badge per entry of the set
                for (badge in content as ImmutableSet<ProductReview.Badge>) {
                    ProductReviewBadge(badge = badge)
                }
            }

            else -> {
                // Lazy list item: a full-size box with a centered button
                Box(modifier = Modifier.fillMaxSize()) {
                    RsmButton(
                        text = stringResource(id = 2132017924),
                        onClick = remember(content) { CouponGalleryUpdate(content as () -> Unit, 6) },
                        modifier = Modifier
                            .defaultMinSize(minWidth = RsmButtonDefaults.MinButtonWidth)
                            .align(Alignment.Center),
                    )
                }
            }
        }
    }
}

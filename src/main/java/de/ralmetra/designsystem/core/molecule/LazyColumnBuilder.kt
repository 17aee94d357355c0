package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.lazy.LazyListScope
import de.ralmetra.app.android.ui.product.reviews.ReviewsComposeLambda

/**
 * Emits the header, then a single reviews item, then the footer, in that order.
 */
private fun LazyColumnBuilder(
    headerContent: LazyListScope.() -> Unit,
    footerContent: LazyListScope.() -> Unit,
    whenBottomReached: WhenBottomReached,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
): LazyListScope.() -> Unit = {
    headerContent()
    item {
        ReviewsComposeLambda(
            whenBottomReached,
            label,
            onClick,
            enabled,
        )
    }
    footerContent()
}

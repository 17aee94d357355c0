/*
 * Builds a LazyColumn content block that emits the header items, then one item running
 * ReviewsComposeLambda, then the footer items.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import de.ralmetra.app.android.ui.product.reviews.ReviewsComposeLambda

/**
 * The arguments reach ReviewsComposeLambda unchanged, and the order of the three calls sets the
 * order of the list's items.
 */
internal fun LazyColumnBuilder(
    headerContent: LazyListScope.() -> Unit,
    footerContent: LazyListScope.() -> Unit,
    whenBottomReached: WhenBottomReached,
    label: String,
    onClick: () -> Unit,
    enabled: Boolean,
): LazyListScope.() -> Unit = {
    headerContent()
    item {
        // The compiled next-page footer lambda, run in this item's composition.
        ReviewsComposeLambda(
            whenBottomReached,
            label,
            onClick,
            enabled,
        ).invoke(this, currentComposer, 0)
    }
    footerContent()
}

/*
 * Supplies each Badge value as its own preview parameter, so every badge gets a separate preview.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.ralmetra.app.android.models.product.ProductReview.Badge

private class ProductReviewBadgePreviewProvider : PreviewParameterProvider<Badge> {
    override val values: Sequence<Badge>
        get() = Badge.entries.asSequence()
}

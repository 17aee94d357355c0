/*
 * Supplies ProductReview samples to Compose previews through the values sequence of
 * PreviewParameterProvider.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.ralmetra.app.android.models.product.ProductReview

class ProductReviewViewPreviewParameterProvider : PreviewParameterProvider<ProductReview> {
    override val values: Sequence<ProductReview>
        get() = throw NullPointerException()
}

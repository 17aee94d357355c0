package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductReviewsSummary
import kotlinx.coroutines.flow.FlowCollector

internal class ProductReviewsErrorHandler {
    // On any error the reviews summary falls back to null.
    suspend fun handle(collector: FlowCollector<ProductReviewsSummary?>, error: Throwable) {
        // The error itself is dropped; collectors only ever see a null summary.
        collector.emit(null)
    }
}

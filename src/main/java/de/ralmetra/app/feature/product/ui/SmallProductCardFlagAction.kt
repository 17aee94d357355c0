/*
 * Handles a flag tap on a small product card: when the stored product carries a tracking token it
 * is reported as viewed first, then onFlagSelected receives that stored product and the tapped
 * flag.
 */
package de.ralmetra.app.feature.product.ui

import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

internal class SmallProductCardFlagAction(
    private val overview: ProductOverview,
    private val behavior: ProductTrackingBehavior,
    private val onFlagSelected: (ProductOverview, ProductFlag) -> Unit,
) : (ProductEan, ProductFlag) -> Unit {
    override fun invoke(ean: ProductEan, flag: ProductFlag) {
        if (overview.trackingToken != null) {
            behavior.trackProductViewed(overview)
        }

        onFlagSelected(overview, flag)
    }
}

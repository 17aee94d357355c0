/*
 * Reports the overview's current variant choice. Invoking it passes the stored overview's
 * variantModel and variantIndex to onSelect.
 */
package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel

internal class VariantSelectorSelect(
    private val onSelect: (VariantModel, Int) -> Unit,
    private val overview: ProductOverview
) {
    operator fun invoke() {
        onSelect(overview.variantModel, overview.variantIndex)
    }
}

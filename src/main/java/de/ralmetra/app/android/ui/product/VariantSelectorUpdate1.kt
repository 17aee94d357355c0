/*
 * Renders VariantSelector inside a supplied ColumnScope when invoked, forwarding the stored
 * overview and selection callback.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel

internal class VariantSelectorUpdate1(
    private val scope: ColumnScope,
    private val overview: ProductOverview,
    private val content: (VariantModel, Int) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // scope is passed positionally as the first argument, and content becomes onSelect, which
        // receives a VariantModel and an Int index.
        VariantSelector(scope, overview = overview, onSelect = content)
    }
}

/*
 * Matches VariantSelectorUpdate1 member for member. Invoking it renders VariantSelector in the
 * stored ColumnScope with the stored overview and callback.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.models.product.VariantModel

internal class VariantSelectorUpdate4(
    private val scope: ColumnScope,
    private val overview: ProductOverview,
    private val content: (VariantModel, Int) -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        // content is handed over unchanged as onSelect, so selection events reach the caller's
        // (VariantModel, Int) lambda directly.
        VariantSelector(scope, overview = overview, onSelect = content)
    }
}

/*
 * Wraps a ProductFlags call in an invokable object that stores the overview, the flag-click
 * callback and the modifier, and renders them when invoked.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.product.ProductOverview

internal class ProductFlagsUpdate(
    private val overview: ProductOverview,
    private val content: (ProductOverview, ProductFlag) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int
) {
    @Composable
    operator fun invoke() {
        ProductFlags(
            overview = overview,
            onFlagClick = { _, flag -> content(overview, flag) },
            modifier = modifier
        )
    }
}

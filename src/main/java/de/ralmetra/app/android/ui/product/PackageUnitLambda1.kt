/*
 * A composable function object that renders PackageUnit for a captured product overview with a
 * captured modifier.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.product.ProductOverview

private class PackageUnitLambda1(
    private val overview: ProductOverview,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier is passed through, so the caller controls layout and size.
        PackageUnit(
            overview = overview,
            modifier = modifier,
        )
    }
}

/*
 * Function object that calls ProductFlag with the stored onFlagClick, label and onClick plus the
 * supplied composer, setting the lowest bit of the stored changed mask before passing it on.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composer
import de.ralmetra.app.android.models.product.ProductEan

internal class ProductFlagContent(
    private val onFlagClick: (ProductEan, ProductFlag) -> Unit,
    private val label: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ProductFlag(
            onFlagClick,
            label,
            onClick,
            composer,
            changed or 0x1
        )
    }
}

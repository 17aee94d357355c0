package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.ProductOverview

/**
 * Calls ProductFlags again with the captured product, callback and modifier. The incoming flags
 * value is ignored. Changed gets its lowest bit set, and default passes through as is.
 */
internal class ProductFlagsContent(
    private val product: ProductOverview,
    private val onFlagClick: (ProductEan, ProductFlag) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ProductFlags(
            product,
            onFlagClick,
            modifier,
            composer,
            changed or 0x1,
            default
        )
    }
}

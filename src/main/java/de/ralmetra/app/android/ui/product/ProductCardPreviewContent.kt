/*
 * Function object that re-invokes ProductCardPreview with the given composer, passing the stored
 * changed mask with its lowest bit set.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.runtime.Composer

internal class ProductCardPreviewContent(
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ProductCardPreview(composer, changed or 0x1)
    }
}

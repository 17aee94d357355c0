package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.databinding.ProductDetailsVariantSelectorViewBinding
import de.ralmetra.tracking.Tracking

/**
 * Holds the variant selector binding, and selections go to variantSelector.
 */
class ProductDetailsVariantsView(
    internal val binding: ProductDetailsVariantSelectorViewBinding,
    private val variantSelector: ProductDetailsActionHandler,
    private val tracking: Tracking,
) {

    companion object {
    }
}

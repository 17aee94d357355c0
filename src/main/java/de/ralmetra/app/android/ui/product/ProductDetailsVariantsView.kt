package de.ralmetra.app.android.ui.product

import de.ralmetra.app.android.databinding.ProductDetailsVariantSelectorViewBinding
import de.ralmetra.tracking.Tracking
import androidx.navigation.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.navigateSafely

/**
 * Holds the variant selector binding, and selections go to variantSelector.
 */
class ProductDetailsVariantsView(
    internal val binding: ProductDetailsVariantSelectorViewBinding,
    val variantSelector: ProductDetailsActionHandler,
    private val tracking: Tracking,
) {

    /**
     * A variant picked in the selection sheet reloads the product with its EAN, 200 ms later
     * (ProductDetailsCallbackFunction 2 posts VariantSelectRunnable).
     */
    fun onVariantSelected(variant: VariantModel) {
        ProductDetailsCallbackFunction(this, 2).invoke(variant)
    }

    /** Opens the variant selection sheet with all variants and the selected one. */
    fun openVariantSelection(
        @Suppress("UNUSED_PARAMETER") model: ProductDetailsModel,
        variants: List<VariantModel>,
        selectedVariant: VariantModel?,
    ) {
        binding.root.findNavController()
            .navigateSafely(MainNavDirections.toProductVariantSelection(variants.toTypedArray(), selectedVariant))
    }

    companion object {
    }
}

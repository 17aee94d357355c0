/*
 * Navigates to product variant selection with the options converted to an array and the given
 * model, which may be null. The chosen variant returns through LandingPageFragment's result
 * listener, which calls viewModel.onVariantSelected.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.navigateSafely

class ProductVariantSelectionAction(
    private val receiver: LandingPageFragment
) : (VariantModel?, List<VariantModel>) -> Unit {

    override fun invoke(
        model: VariantModel?,
        options: List<VariantModel>,
    ) {
        receiver.findNavController().navigateSafely(
            MainNavDirections.toProductVariantSelection(
                options.toTypedArray(),
                model
            )
        )
    }
}

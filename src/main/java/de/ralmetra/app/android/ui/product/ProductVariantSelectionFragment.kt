/*
 * Shows a list of product variants in a fullscreen bottom sheet and returns the one the user taps.
 * The variants and the currently selected one come from the navigation arguments. onViewCreated
 * wraps each variant in a row item, flagged as selected or not, and hands the rows to the adapter.
 * A tap sets a fragment result on the parent fragment manager, packed by VariantSelection, and
 * then dismisses the sheet.
 */
package de.ralmetra.app.android.ui.product

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentProductVariantSelectionBinding
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.shared.view.FullscreenBottomSheetDialogFragment
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding

class ProductVariantSelectionFragment :
    FullscreenBottomSheetDialogFragment(R.layout.fragment_product_variant_selection) {

    private val navArgs: ProductVariantSelectionFragmentArgs by navArgs()

    private val mBinding: FragmentProductVariantSelectionBinding by viewBinding(
        FragmentProductVariantSelectionBinding::bind) { binding ->
        // Attach the layout manager and the adapter once the binding has been created
        StateConsumer(this, 1).invoke(binding)
    }

    internal val variantsAdapter: ProductVariantsAdapter =
        ProductVariantsAdapter { variant ->
            parentFragmentManager.setFragmentResult(
                "VariantSelection", VariantSelection.toBundle(variant))
            dismiss()
        }

    override fun createViewBinding(): ViewBinding = mBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.recyclerView.applyRespectWithDefaults(
            RespectSafeSpaceStrategy.PaddingBottom, 16)

        val selectedModel = navArgs.selectedVariant
        // Selection uses VariantModel equality: if nothing equals selectedVariant, no row is
        // highlighted, and every entry that equals it is highlighted.
        val items = navArgs.variants.map { model ->
            ProductVariantsAdapter.VariantItem(model, model == selectedModel)
        }

        variantsAdapter.items = items
    }

    object VariantSelection : FragmentResultMediator<VariantModel>("VariantSelection") {
        override fun toBundle(result: VariantModel): Bundle = bundleOf("variantModel" to result)
        /**
         * checkNotNull throws IllegalStateException when the bundle holds no VariantModel under
         * variantModel.
         */
        override fun fromBundle(bundle: Bundle): VariantModel =
            checkNotNull(bundle.getParcelable<VariantModel>("variantModel"))
    }
}

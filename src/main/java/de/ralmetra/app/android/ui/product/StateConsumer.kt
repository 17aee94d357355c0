package de.ralmetra.app.android.ui.product

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.ralmetra.app.android.databinding.FragmentProductVariantSelectionBinding
import de.ralmetra.app.android.models.product.VariantModel

/**
 * Mode 0 handles a selected variant, any other mode sets up the variant list binding.
 */
class StateConsumer(
    private val fragment: ProductVariantSelectionFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * The type of value depends on mode: VariantModel for 0, the binding otherwise. A mismatch
     * throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Passes the user's selection on from [fragment], then returns to the previous screen.
                val variant = value as VariantModel
                ProductVariantSelectionFragment.VariantSelection.sendResult(fragment, variant)
                fragment.findNavController().navigateUp()
            }

            else -> {
                val binding = value as FragmentProductVariantSelectionBinding
                with(binding.recyclerView) {
                    // LinearLayoutManager(context) lists the variants vertically, one per row.
                    layoutManager = LinearLayoutManager(context)
                    adapter = fragment.variantsAdapter
                }
            }
        }
    }
}

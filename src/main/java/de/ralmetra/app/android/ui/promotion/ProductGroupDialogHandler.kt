/*
 * Handles events for the product group dialog, with kind deciding how data and the argument are
 * read. Kind 0 attaches ProductGroupClickListener kinds 1 and 2 to the primary and secondary
 * buttons, and kinds 1 and 2 do nothing. Any other kind treats data as the
 * BlaetterkatalogViewModel and posts an OpenCouponDetails action with the coupon's EAN, which the
 * catalog screen's action branch turns into navigation.
 */
package de.ralmetra.app.android.ui.promotion

import de.ralmetra.app.android.databinding.FragmentProductGroupBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

class ProductGroupDialogHandler(
    private val data: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val fragment = data as ProductGroupDialogFragment
                val binding = it as FragmentProductGroupBinding
                binding.dialogActionPrimary.setOnClickListener(ProductGroupClickListener(fragment, 1))
                binding.dialogActionSecondary.setOnClickListener(ProductGroupClickListener(fragment, 2))
            }
            1 -> {
                // The snackbar needs no further configuration
            }
            2 -> {
                // The snackbar needs no further configuration
            }
            else -> {
                data as BlaetterkatalogViewModel
                val coupon = it as Coupon
                data.mutableActions.value = StateEvent.DataEvent.Triggered(
                    BlaetterkatalogAction.OpenCouponDetails(coupon.ean)
                )
            }
        }
    }
}

/*
 * Dispatches clicks on the coupon details screen by the integer type given at construction. Type 0
 * treats the two payload objects as the heart button binding and the details view, and asks the
 * view model to toggle the coupon in the wallet. Any other type treats them as the loaded coupon
 * details and the fragment binding, and opens a product search for the coupon's products. If the
 * payloads do not match the type, the casts throw ClassCastException.
 */
package de.ralmetra.app.android.ui.coupon

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCouponDetailsBinding
import de.ralmetra.app.android.databinding.HeartButtonBinding
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.setButtonLoading
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.app.android.ui.view.string
import de.ralmetra.tracking.models.SearchContext

class CouponDetailsClickHandler(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val heartButton = first as HeartButtonBinding
                val detailsView = second as CouponDetailsView
                // The loading state is shown before the toggle request is issued, and nothing in
                // this handler turns it off again.
                heartButton.loadingLayout.setLoading(true)
                detailsView.viewModel.onToggleInWallet()
            }
            else -> {
                val details = first as CouponDetailsViewModel.CouponDetails
                val binding = second as FragmentCouponDetailsBinding
                val products: List<String> = details.coupon.products
                val title = binding.string(R.string.coupon_products_title)
                // The search result screen lists only the coupon's product codes under the
                // products title, with the navigation icons and the coupon disruptor hidden.
                val result = CouponDetailsFragmentDirections.ToProductSearchResult(
                    SearchOption.EanList(products, title),
                    SearchContext.COUPONS
                )
                    .setHideNavigationIcons(true)
                    .setHideCouponDisruptor(true)
                binding.navController.navigateSafely(result)
            }
        }
    }
}

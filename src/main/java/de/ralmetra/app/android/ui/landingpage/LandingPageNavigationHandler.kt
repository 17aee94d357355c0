/*
 * Turns a landing page click payload into a navigation on the fragment's nav controller. The
 * payload is cast to the type its kind expects, and a payload of the wrong type throws
 * ClassCastException.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductOverview
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.tracking.bloomreach.BloomreachRef

// kind 0 opens a coupon, kind 1 a product, any other kind the given directions.
class LandingPageNavigationHandler(
    private val fragment: LandingPageFragment,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(navigation: Any) {
        when (kind) {
            0 -> {
                NavHostFragment.findNavController(fragment).navigate(
                    MainNavDirections.ToCouponDetails().setId((navigation as Coupon).id),
                )
            }

            1 -> {
                val overview = navigation as ProductOverview
                // The same eanCopy supplies both the product argument and the URL built by
                // BloomreachRef.productUrl, and the overview's tracking token is passed along.
                val details =
                    MainNavDirections.toProductDetails(
                        overview.eanCopy,
                        BloomreachRef.productUrl(overview.eanCopy),
                        overview.trackingToken,
                        false,
                    )
                NavHostFragment.findNavController(fragment).navigate(
                    details,
                )
            }

            else -> {
                // Used for payloads that already carry their destination, so no mapping is done
                // here.
                NavHostFragment.findNavController(fragment).navigate(
                    navigation as NavDirections
                )
            }
        }
    }
}

package androidx.activity

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.FragmentSearchResultBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.landingpage.LandingPageFragment
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment
import de.ralmetra.app.android.ui.search.SearchResultFragment
import de.ralmetra.app.android.ui.search.SearchResultModel
import de.ralmetra.app.android.ui.search.TabTextUpdater
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.attachTabLayoutMediator
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.tracking.bloomreach.BloomreachRef
import timber.log.Timber

/**
 * Runnable that picks its action by `a`; `b` is the target and `c_3` the argument, and each branch
 * casts both to the types it expects. A kind that does not match its argument types fails with
 * ClassCastException when run.
 */
class b_2 : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any?
    @JvmField
    val c_3: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.a = kind
        this.b = target
        this.c_3 = argument
    }

    /**
     * Kind 29 does not match any numbered branch, so it runs the fallback: hide the view, then
     * call the callback.
     */
    constructor(view: View, stopTrackingSession: Function0<*>) {
        a = 29
        this.b = view
        this.c_3 = stopTrackingSession
    }

    override fun run() {
        when (a) {
            // Kinds 0 to 3 and 7 to 22 were runnables of the libraries (activity, lifecycle, work, ExoPlayer, Datadog,
            // Firebase, Airship, the date picker, the dorsalin SDK); those libraries build and hold their own.
            // Kinds 4 to 6 were the stories SDK's product-detail wishlist/cart result runnables, under compiled
            // class names (productdetail.b_2, productdetail.i) that the SDK, now written out, no longer has; its
            // ProductDetailSheet posts its own, and nothing builds this runnable with those kinds.
            // Kind 23 was the catalog viewer's amount-dialog runnable; CartDialogFragment opens that dialog on
            // the UI thread itself (openAmountDialog).
            24 -> {
                val fragment = b as LandingPageFragment
                val ean: String = (c_3 as VariantModel).ean
                // The EAN is validated before it is used in the route.
                ProductEan.validate(ean)
                val direction: MainNavDirections.ToProductDetails =
                    MainNavDirections.toProductDetails(ean, BloomreachRef.productUrl(ean), null, false)
                NavHostFragment.findNavController(fragment).navigateSafely(direction)
            }

            25 -> {
                val fragment = b as ProductSearchResultFragment
                val item = c_3 as VariantModel
                val controller: NavController = NavHostFragment.findNavController(fragment)
                val ean: String = item.ean
                val reference: String = BloomreachRef.productUrl(ean)
                controller.navigateSafely(MainNavDirections.ToProductDetails(ean, reference, null, false))
            }

            26 -> {
                val fragment = b as SearchResultFragment
                val result = c_3 as SearchResultModel
                val binding: FragmentSearchResultBinding? = fragment.binding
                // With no binding, the result is ignored.
                if (binding != null) {
                    val pager: ViewPager2 = binding.viewPager
                    binding.swipeRefresh.visibility = View.VISIBLE
                    binding.tabLayout.attachTabLayoutMediator(pager) { tab, position, tabLayout ->
                        // TabTextUpdater kind 1 takes the layout first, then the tab and its position.
                        TabTextUpdater(result, 1).invoke(tabLayout, tab, position)
                    }
                    val tab = fragment.selectedTab
                    // Jumps to the selected tab without animation.
                    pager.setCurrentItem(Math.max(0, tab.ordinal), false)
                    val currentBinding: FragmentSearchResultBinding? = fragment.binding
                    if (currentBinding != null) {
                        // The binding is read again before the spinner is stopped.
                        currentBinding.swipeRefresh.isRefreshing = false
                    }
                    binding.button.setThrottledClickListener(
                        com.google.android.material.snackbar.a_2(24, fragment, result)
                    )
                    // The compiled body enabled the page-change callback here; SearchResultOnPageChangeCallback
                    // (a ViewPager2.OnPageChangeCallback) has no enabled state, so there is nothing to enable.
                }
            }

            27 -> {
                val fragment = b as SearchResultFragment
                val item = c_3 as VariantModel
                val controller: NavController = NavHostFragment.findNavController(fragment)
                val ean: String = item.ean
                val reference: String = BloomreachRef.productUrl(ean)
                controller.navigateSafely(MainNavDirections.ToProductDetails(ean, reference, null, false))
            }

            // Kind 28 (open a package coupon unless the app is in locked mode: walletFragment's lock flag, then
            // MainNavigationController.openPackage(coupon.packageId, false)) is dropped: nothing builds it (its
            // builder, the wallet's package-coupon item lambda navigation3.ui.f_2, is not in the tree) and
            // openPackage / packageId / the fragment's lock flag are nowhere.

            else -> {
                val view = b as View
                val callback = c_3 as Function0<*>
                // INVISIBLE keeps the view's layout space. The callback runs after the view is
                // hidden.
                view.visibility = View.INVISIBLE
                callback.invoke()
            }
        }
    }
}

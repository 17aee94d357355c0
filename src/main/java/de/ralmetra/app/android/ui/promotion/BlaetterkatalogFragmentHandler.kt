/*
 * Acts as one function object for the catalog screen, where the integer kind decides what the
 * incoming value is and how it is handled. Kind 0 takes a triggered data event and passes it to
 * StateEvent.handleTriggeredWithData, together with the view model's consumeAction and a new
 * handler of kind 3, so the action reaches the last branch. Kind 1 renders a
 * BlaetterkatalogViewState: it shows the loading view, embeds a newly built catalog fragment, or
 * leaves the screen on failure. Kind 2 passes a product failure to the view model, and any other
 * kind turns a BlaetterkatalogAction into navigation, tracking or a snackbar.
 */
package de.ralmetra.app.android.ui.promotion

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException
import de.syritia.blaetterkatalog.xcore.android.api.Blaetterkatalog
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBlaetterkatalogBinding
import de.ralmetra.app.android.ui.main.MainNavigationController.Companion.navigateToProductDetails
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.view.showBindingSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * The kind fixes the type that invoke expects, so a value of the wrong type for that kind fails
 * with a ClassCastException at the unchecked casts.
 */
internal class BlaetterkatalogFragmentHandler(
    private val fragment: BlaetterkatalogFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                StateEvent.handleTriggeredWithData(it as StateEvent.DataEvent<BlaetterkatalogAction>,
                    fragment.viewModel::consumeAction,
                    BlaetterkatalogFragmentHandler(fragment, 3)
                )
            }
            1 -> {
        when (val state = it as BlaetterkatalogViewState) {
            is BlaetterkatalogViewState.Loading -> {
                (fragment.binding as FragmentBlaetterkatalogBinding?)?.loadingView?.isLoading = true
            }
            is BlaetterkatalogViewState.Loaded -> {
                try {
                    // The loaded state's URL is used for both URL arguments. If buildFragment
                    // throws InvalidArgumentException, every step below is skipped and the catch
                    // branch runs.
                    val lBlaetterkatalog = Blaetterkatalog.Builder(fragment.requireContext(),
                        state.url, state.url)
                        .withCallback(BlaetterkatalogCallbackImpl())
                        .withPageId(state.pageId)
                        .withSettings(
                            mapOf("menu_overview_enabled" to "true")
                        )
                        .withAdd2CartHandler(OnBlaetterkatalogClick())
                        .buildFragment()

                    // Page tracking is optional: nothing is added unless the fragment is an
                    // XCoreAndroidUi, and a null catalog URL only logs an error while the catalog
                    // is still shown.
                    if (lBlaetterkatalog is XCoreAndroidUi) {
                        val currentUrl = fragment.viewModel.catalogUrl
                        if (currentUrl != null) {
                            (lBlaetterkatalog as XCoreAndroidUi).addListener(
                                TrackPageChanges(currentUrl, fragment.tracking)
                            )
                        } else {
                            Timber.e(
                                "Unable to setup page listener, " +
                                        "because catalog URL is unknown."
                            )
                        }
                    }

                    // The interceptor holds the catalog fragment only through a WeakReference, so
                    // this lifecycle observer does not by itself keep the fragment reachable.
                    lBlaetterkatalog.lifecycle.addObserver(
                        ToolbarClickInterceptor(
                            WeakReference(lBlaetterkatalog)
                        )
                    )

                    fragment.childFragmentManager.beginTransaction().apply {
                        // replace keeps at most one fragment in catalogFrameLayout, under
                        // xCoreFragmentTag.
                        replace(R.id.catalogFrameLayout, lBlaetterkatalog, fragment.xCoreFragmentTag)
                        commit()
                    }

                    fragment.updateBinding()
                    // The catalog-opened token is tracked only after the transaction has been
                    // committed without an exception.
                    fragment.tracking.trackAdjustToken(AdjustToken.CatalogOpened)
                } catch (exception: InvalidArgumentException) {
                    // A build failure ends the same way as LoadingFailure below: the binding is
                    // refreshed, the generic error toast is shown and the screen navigates up.
                    Timber.e(exception, "buildFragment failed: %s", exception.message)

                    fragment.updateBinding()
                    Toast.makeText(fragment.requireContext(), R.string.app_error_unexpected, Toast.LENGTH_LONG).show()

                    fragment.findNavController().navigateUp()
                }
            }
            is BlaetterkatalogViewState.LoadingFailure -> {
                fragment.updateBinding()
                Toast.makeText(fragment.requireContext(), R.string.app_error_unexpected, Toast.LENGTH_LONG).show()
                fragment.findNavController().navigateUp()
            }
        }
            }
            2 -> {
                fragment.viewModel.showProductsFailure()
            }
            else -> when (val action = it as BlaetterkatalogAction) {
                is BlaetterkatalogAction.ShowProducts -> {
                    // The list is copied into an array for the dialog's navigation argument, and
                    // the catalog URL is passed through even when it is null.
                    val eanList = action.eanList
                    fragment.updateBinding()
                    NavHostFragment.findNavController(fragment).navigateSafely(
                        BlaetterkatalogFragmentDirections.toProductGroupDialog(eanList.toTypedArray())
                            .setCatalogUrl(fragment.viewModel.catalogUrl)
                    )
                }
                is BlaetterkatalogAction.ShowSingleProduct -> {
                    val ean = action.ean

                    fragment.updateBinding()

                    NavHostFragment.findNavController(fragment).navigateToProductDetails(ean, false, null)
                }
                is BlaetterkatalogAction.OpenCouponDetails -> {
                    val couponId = action.ean

                    fragment.updateBinding()

                    val tracking = fragment.tracking
                    // orEmpty lets the coupon event still be sent while the view model has no
                    // catalog URL.
                    val catalogUrl = fragment.viewModel.catalogUrl.orEmpty()
                    tracking.track(
                        buildEvent("catalog_couponOpened") {
                            putString("couponEan", couponId)
                            putString("catalogUrl", catalogUrl)
                        }
                    )

                    val navController = NavHostFragment.findNavController(fragment)
                    // Coupon details look the coupon up by its EAN.
                    navController.navigateSafely(R.id.to_couponDetails, bundleOf("ean" to couponId))
                }
                is BlaetterkatalogAction.OpenCouponDetailsFailed -> {
                    fragment.updateBinding()
                }
                is BlaetterkatalogAction.ShowProductsFailure -> {
                    // errorCode is used as a string resource id, and getString runs inside the
                    // snackbar lambda, so the text is resolved only when showBindingSnackbar calls
                    // it.
                    val errorCode = action.errorCode

                    fragment.updateBinding()

                    (fragment.binding as FragmentBlaetterkatalogBinding?)?.showBindingSnackbar(
                        errorStyle,
                        { getString(errorCode) }
                    )
                }
            }
        }
    }
}

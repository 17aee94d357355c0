/*
 * Full-screen dialog that shows the user's birthday coupon as a splash image. It shows a loading
 * indicator at once, then reacts to the view model's state. On success it loads the coupon's
 * splash image and makes it tappable; a tap records the coupon as shown and opens the coupon
 * details. On failure it shows an error and closes itself.
 */
package de.ralmetra.app.android.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentBirthdaySplashBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.lifecycle.viewBinding
import de.ralmetra.app.android.ui.shared.myViewModels
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class BirthdaySplashFragment : DialogFragment(R.layout.fragment_birthday_splash) {
    private val mBinding by viewBinding(FragmentBirthdaySplashBinding::bind)
    private val viewModel by myViewModels<BirthdaySplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RalmetraTheme_App_NoActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The indicator is turned off only in the Success branch; on Failure the dialog leaves
        // instead.
        mBinding.loadingBinding.loadingView.setLoading(true)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState is BirthdaySplashViewModel.ViewState.Success) {
                mBinding.apply {
                    // The coupon is marked as shown only when the user taps the splash, not when
                    // it appears; the same coupon is then handed to the details screen.
                    splash.setThrottledClickListener {
                        viewModel.onCouponClicked()
                        findNavController().navigate(
                            BirthdaySplashFragmentDirections.toCouponDetails().setCoupon(viewState.coupon)
                        )
                    }

                    // A missing birthdaySplashURL is passed as an empty template instead of null,
                    // and the fallback birthday drawable is set as the placeholder.
                    ImageLoader.create(
                        width = 0,
                        height = splash.measuredHeight,
                        template = viewState.coupon.birthdaySplashURL.orEmpty()
                    )
                        .withPlaceholder(R.drawable.fallback_birthday_splash)
                        .load(splash)

                    loadingBinding.loadingView.setLoading(false)
                }
            } else if (viewState is BirthdaySplashViewModel.ViewState.Failure) {
                // Context can be null once the fragment is detached, so the error shows only when
                // one exists, while navigateUp still dismisses the dialog.
                context?.let(ErrorHandler::showError)
                findNavController().navigateUp()
            }
        }
    }
}

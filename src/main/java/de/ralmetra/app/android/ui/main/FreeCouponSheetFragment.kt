package de.ralmetra.app.android.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.ui.lottery.ClearLottieCache
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

/**
 * The sheet that offers a free coupon (reached through MainNavDirections.toFreeCouponSheet); its
 * content is [FreeCouponSheetContent], its buttons run [FreeCouponSheetNavigation].
 */
@AndroidEntryPoint
class FreeCouponSheetFragment : Hilt_FreeCouponSheetFragment() {

    @Inject
    lateinit var clearLottieCache: ClearLottieCache

    @Inject
    lateinit var timeProvider: TimeProvider

    @JvmField
    val args = navArgs<FreeCouponSheetFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { FreeCouponSheetContent(this@FreeCouponSheetFragment) }
        }

    override fun onDestroyView() {
        // The sheet's animation is a Lottie composition; its cache is dropped with the view.
        clearLottieCache.clearCache()
        super.onDestroyView()
    }
}

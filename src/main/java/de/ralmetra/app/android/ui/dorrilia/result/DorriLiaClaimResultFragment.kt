/*
 * Shows the outcome of a claim and decides where to go once the user leaves. The injected
 * presenter gets its display model and tier info from the navigation arguments in createPresenter,
 * then calls back through showResult, showCoupon, showTiers and close. showResult fills a ViewStub
 * with one of two layouts: a points-only layout when nothing was won, or a layout built around the
 * first won coupon. Both the close button and close() go through navigateAfterClaim. That method
 * either opens the tier popup or pops this screen. Two view references are taken from the binding
 * in onViewCreated and cleared in onDestroyView.
 */
package de.ralmetra.app.android.ui.dorrilia.result

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentDorriliaClaimResultBinding
import de.ralmetra.app.android.models.dorrilia.TierType
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.DiscountViewNew
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import javax.inject.Inject
import org.parceler.Parcels

@AndroidEntryPoint
class DorriLiaClaimResultFragment :
    Hilt_DorriLiaClaimResultFragment<DorriLiaClaimResultPresenter, Unit, FragmentDorriliaClaimResultBinding>(),
    DorriLiaClaimResultView,
    MainNavigationController.HidesBottomNavigation {

    @Inject
    lateinit var mPresenter: DorriLiaClaimResultPresenter

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Set from the binding in onViewCreated and cleared in onDestroyView, so callbacks arriving
     * without a view find null and do nothing.
     */
    private var lotteryImage: ImageView? = null
    private var titleText: TextView? = null

    private val navArgs: DorriLiaClaimResultFragmentArgs by navArgs()

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentDorriliaClaimResultBinding = FragmentDorriliaClaimResultBinding.inflate(inflater, parent, false)

    /**
     * Fills the injected presenter with the navigation arguments before returning it; the result
     * model travels wrapped by Parceler and is unwrapped here.
     */
    override fun createPresenter(): DorriLiaClaimResultPresenter {
        return mPresenter.apply {
            displayModel = Parcels.unwrap(navArgs.resultDisplayModel)
            tiersInfo = navArgs.tiersInfo
        }
    }

    /**
     * Opens the tier overview if the claimed points reach a new tier other than [TierType.HELP],
     * otherwise leaves this screen.
     */
    fun navigateAfterClaim() {
        // A crossed tier is one whose threshold is above the points held before the claim and at
        // most the sum after it. Example: 40 points held and 20 claimed give 60, so a threshold of
        // 50 is crossed, while 40 (already reached) and 70 (not yet reached) are not. The first
        // crossed tier that is not HELP opens the popup and ends the method.
        val presenter = presenter
        if (presenter != null) {
            val tiersInfo = presenter.tiersInfo
            if (tiersInfo != null) {
                val newPoints = presenter.displayModel.points.toInt() + tiersInfo.points
                for (tier in tiersInfo.tiers) {
                    val threshold = tier.threshold
                    if (threshold > tiersInfo.points && threshold <= newPoints && tier.type != TierType.HELP) {
                        // Passes the claimed points to the popup, not the summed total computed
                        // above.
                        this.presenter?.let { it.display.showTiers(it.tiersInfo, it.displayModel.points.toInt()) }
                        return
                    }
                }
            }
        }
        // Reached when there is no presenter, no tier info or no crossed non-HELP tier.
        findNavController().popBackStack()
    }

    /**
     * The same ViewStub is inflated in either branch; inflating replaces the stub in the hierarchy
     * with the chosen layout.
     */
    override fun showResult(resultDisplayModel: DorriLiaClaimResultDisplayModel) {
        titleText?.setText(R.string.bonus_chance_title)
        if (resultDisplayModel.wonCoupons.isEmpty()) {
            view?.findViewById<ViewStub>(R.id.result_stub)?.apply {
                layoutResource = R.layout.ui_dorrilia_won_purchase_points
                inflate().run {
                    findViewById<ImageView>(R.id.imageView)
                        ?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_loyalty_logo_front))
                    findViewById<TextView>(R.id.points)
                        ?.text = resultDisplayModel.points.toString()
                    // The plural form is picked by the point count, for example the one-item form
                    // for 1 point.
                    findViewById<TextView>(R.id.title)
                        ?.text = this@DorriLiaClaimResultFragment.resources.getQuantityString(
                        R.plurals.points_label,
                        resultDisplayModel.points.toInt()
                    )
                }
            }
        } else {
            view?.findViewById<ViewStub>(R.id.result_stub)?.apply {
                layoutResource = R.layout.ui_dorrilia_discount
                inflate().run {
                    // Only the first won coupon is shown; the list is known to be non-empty in
                    // this branch.
                    val coupon: CouponDisplayModel = resultDisplayModel.wonCoupons[0]
                    findViewById<TextView>(R.id.tv)?.text = coupon.title
                    findViewById<DiscountViewNew>(R.id.discount)?.bind(coupon)

                    this@DorriLiaClaimResultFragment.resources.getDimensionPixelSize(R.dimen.discount_image_size)

                    findViewById<ImageView>(R.id.image)?.let { image ->
                        imageLoaderWithCoil.builderForUrl(coupon.productImageUrl.orEmpty())
                            .placeholder(R.drawable.drawable_placeholder_discount)
                            .error(R.drawable.drawable_placeholder_discount)
                            .into(image)
                    }

                    // The won coupon opens its details, as on the lottery's result screen.
                    findViewById<View>(R.id.content)
                        ?.setOnClickListener {
                            // The clicked coupon is wrapped with Parceler under the "coupon"
                            // argument key.
                            findNavController().navigateSafely(
                                MainNavDirections.ToCouponDetails().apply { arguments["coupon"] = Parcels.wrap(coupon) }
                            )
                        }

                    // The coupon layout also carries the points row, filled the same way as in the
                    // no-coupon branch.
                    val points = resultDisplayModel.points
                    findViewById<ImageView>(R.id.imageView)
                        ?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_loyalty_logo_front))
                    findViewById<TextView>(R.id.points)
                        ?.text = points.toString()
                    findViewById<TextView>(R.id.title)
                        ?.text = this@DorriLiaClaimResultFragment.resources.getQuantityString(
                        R.plurals.points_label,
                        points.toInt()
                    )
                }
            }
        }
    }

    /**
     * Loads the image only into the view held while the view exists; the placeholder drawable is
     * shown while loading and on error.
     */
    override fun showCoupon(lotteryImageUrl: String) {
        lotteryImage?.let {
            imageLoaderWithCoil.builderForUrl(lotteryImageUrl)
                .error(R.drawable.drawable_placeholder_discount)
                .placeholder(R.drawable.drawable_placeholder_discount)
                .into(it)
        }
    }

    /**
     * Called from navigateAfterClaim through the presenter's display when a new tier is crossed.
     */
    override fun showTiers(tiersInfo: DorriLiaTiersInfoModel, newPoints: Int) {
        val action =
            DorriLiaClaimResultFragmentDirections.toDorriliaPopup(tiersInfo, newPoints)
        findNavController().navigate(action)
    }

    /**
     * Uses the same tier check as the close button, so both exits behave alike.
     */
    override fun close() {
        navigateAfterClaim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lotteryImage = null
        titleText = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            lotteryImage = image
            titleText = title

            // The close button and the content container both get a top margin from the safe-space
            // strategy.
            closeButton.setOnClickListener { navigateAfterClaim() }
            closeButton.applyRespectWithDefaults(strategy = RespectSafeSpaceStrategy.MarginTop)
            contentContainer.applyRespectWithDefaults(strategy = RespectSafeSpaceStrategy.MarginTop)
        }
    }
}

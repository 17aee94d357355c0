/*
 * Shows the outcome of a lottery claim by implementing LotteryClaimResultView. createPresenter
 * unwraps the LotteryClaimResultDisplayModel from the navigation arguments into the injected
 * presenter. onViewCreated caches the title, coupon-count and lottery image views from the
 * binding, and onDestroyView clears them. showResult inflates one shared ViewStub with either a
 * points layout (no coupons won) or a coupon layout for the first coupon, switches to gold
 * resources when isLego is set, and wires the info area to LotteryClaimClickListener. showCoupon
 * draws into the cached lottery image view, so it needs a live view.
 */
package de.ralmetra.app.android.ui.lottery.result

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentLotteryClaimResultBinding
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.ImageLoader
import de.ralmetra.app.android.ui.shared.ViewUtils
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.createPicassoRequest
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.DiscountViewNew

import javax.inject.Inject

import org.parceler.Parcels

@AndroidEntryPoint
class LotteryClaimResultFragment :
    Hilt_LotteryClaimResultFragment<LotteryClaimResultPresenter,
            Unit,
            FragmentLotteryClaimResultBinding>(),
    LotteryClaimResultView,
    MainNavigationController.HidesBottomNavigation {

    /**
     * Hilt fills this before createPresenter hands it to the base class.
     */
    @Inject
    lateinit var mPresenter: LotteryClaimResultPresenter

    private val navArgs: LotteryClaimResultFragmentArgs by navArgs()

    private var lotteryImageView: ImageView? = null

    private var couponCountView: TextView? = null

    private var titleView: TextView? = null

    override fun createPresenter(): LotteryClaimResultPresenter {
        // The display model must be set here, before the presenter is returned, because it arrives
        // only as a Parceler-wrapped navigation argument.
        mPresenter.displayModel = Parcels.unwrap(navArgs.resultDisplayModel)
        return mPresenter
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): FragmentLotteryClaimResultBinding {

        return FragmentLotteryClaimResultBinding.inflate(inflater, container, false)
    }

    /**
     * Dropping the cached views after the view is destroyed keeps the fragment from holding a dead
     * view tree between onDestroyView and the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lotteryImageView = null
        couponCountView = null
        titleView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With a null binding the fields stay null, and every later safe call on them does
        // nothing.
        binding?.let {
            lotteryImageView = it.lotteryImage
            couponCountView = it.couponCount
            titleView = it.title
        }
    }

    override fun showResult(resultDisplayModel: LotteryClaimResultDisplayModel) {

        // The isLego flag picks the gold variant of the title, stamp drawable, text colour and
        // plural wording throughout this method.
        if (resultDisplayModel.isLego) {
            titleView?.setText(R.string.lottery_result_title_gold)
        } else {
            titleView?.setText(R.string.lottery_result_title)
        }
        if (resultDisplayModel.wonCoupons.isEmpty()) {

            // A ViewStub replaces itself when inflated, so a second showResult on the same view
            // finds no stub, and the safe calls below skip the whole block.
            val stub = view?.findViewById<ViewStub>(R.id.view_stub_lottery_result_points)

            // The same stub gets the points layout here and the coupon layout in the else branch;
            // only one of them is ever inflated.
            stub?.layoutResource = R.layout.view_stub_lottery_result_points

            val viewBinding = stub?.inflate()

            // This local value shadows the field of the same name; showCoupon still draws into the
            // field bound in onViewCreated.
            val lotteryImageView = viewBinding?.findViewById<ImageView>(R.id.iv_lottery_image)

            if (resultDisplayModel.isLego) {
                lotteryImageView?.setImageDrawable(
                        AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_1_rwc_stamp_gold
                        )
                )
            } else {
                lotteryImageView?.setImageDrawable(
                        AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_rwc_stamp
                        )
                )
            }

            val pointsView = viewBinding?.findViewById<TextView>(R.id.tv_lottery_points)

            pointsView?.text = resultDisplayModel.points.toString()


            if (resultDisplayModel.isLego) {
                pointsView?.setTextColor(requireContext().getColor(R.color.text_gold))
            } else {
                pointsView?.setTextColor(requireContext().getColor(R.color.rosin))
            }

            val area = viewBinding?.findViewById<View>(R.id.info)

            // Tapping the info area opens the lottery status screen for this result's lotteryId.
            area?.setOnClickListener(
                LotteryClaimClickListener(this,resultDisplayModel)
            )

            val pointsTitleView = viewBinding?.findViewById<TextView>(R.id.tv_lottery_title)

            pointsTitleView?.let {
                val pointsCount = resultDisplayModel.points

                if(resultDisplayModel.isLego) {
                    val quantityStringRes = R.plurals.lottery_gold_stripes
                    // The count only selects the plural form; no format arguments are passed.
                    // checkNotNull throws IllegalStateException when points is null.
                    it.text = resources.getQuantityString(quantityStringRes, checkNotNull(pointsCount))
                } else {
                    val quantityStringRes = R.plurals.lottery_bonus_stripes
                    it.text = resources.getQuantityString(quantityStringRes, checkNotNull(pointsCount))
                }
            }



        } else {

            val stub = view?.findViewById<ViewStub>(R.id.view_stub_lottery_result_points)

            stub?.let {

                stub.layoutResource = R.layout.view_stub_lottery_result_coupon

                val viewBinding = stub.inflate()

                val couponDisplayModel: CouponDisplayModel =
                        resultDisplayModel.wonCoupons[0] as CouponDisplayModel

                val couponTitleView = ViewCompat.requireViewById<TextView>(viewBinding, R.id.coupon_title)

                couponTitleView.text = couponDisplayModel.title

                val discountAmountView = ViewCompat.requireViewById<DiscountViewNew>(viewBinding, R.id.discountAmountView)

                discountAmountView.bind(couponDisplayModel)

                val couponImageView = ViewCompat.requireViewById<ImageView>(viewBinding, R.id.coupon_image)

                val displaySize = ViewUtils.getScreenSize(requireActivity())
                // The screen width in pixels is the requested width, and orEmpty turns a null
                // product URL into an empty string.
                val imageLoader = ImageLoader.create(
                        displaySize.widthPixels,
                        0,
                        couponDisplayModel.productImageUrl.orEmpty()
                )
                // The loader's urlProvider feeds the request, and the coupon placeholder is shown
                // both while loading and on error.
                createPicassoRequest(imageLoader.urlProvider)
                        .placeholder(R.drawable.coupon_image_placeholder)
                        .error(R.drawable.coupon_image_placeholder)
                        .into(couponImageView)

                val showDetailsButton = ViewCompat.requireViewById<View>(viewBinding, R.id.showDetailsButton)
                showDetailsButton.setOnClickListener {
                    NavHostFragment.findNavController(this).navigateSafely(
                            MainNavDirections.ToCouponDetails().apply {
                                // The coupon travels to the details screen wrapped with Parceler
                                // under the key "coupon".
                                arguments["coupon"] = Parcels.wrap(couponDisplayModel)
                            }
                    )
                }


                val pointsCount = resultDisplayModel.points

                val isLego = resultDisplayModel.isLego

                // This copy is what gets displayed: it is reduced only for Lego results and stays
                // equal to points otherwise.
                var pointsTmp = pointsCount

                if (pointsTmp != null && isLego) {
                    // reduce to the points of the current round of 20: 0 stays 0, a full round counts as 20
                    pointsTmp = if (pointsTmp == 0) 0 else (pointsTmp % 20).let {
                        // For example, 45 points gives 45 % 20 = 5 and shows 5, while 40 gives 0,
                        // which becomes 20 and triggers the hiding below.
                        return@let if (it == 0) 20
                        else it
                    }

                    // a full round hides the points info
                    if (pointsTmp == 20) {

                        ViewCompat.requireViewById<View>(viewBinding, R.id.show_details_button).visibility = View.GONE
                        ViewCompat.requireViewById<View>(viewBinding, R.id.title_coupon).visibility = View.GONE

                        // This leaves the outer stub let, so the stamp image, points text, title
                        // and info listener are not set up; the coupon count handling after the
                        // branch still runs.
                        return@let
                    }
                }

                val stampImageView = ViewCompat.requireViewById<ImageView>(viewBinding, R.id.iv_lottery_image)

                if (isLego) {
                    stampImageView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_1_rwc_stamp_gold
                            )
                    )
                } else {
                    stampImageView.setImageDrawable(
                            AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_rwc_stamp
                            )
                    )
                }

                val textView = ViewCompat.requireViewById<TextView>(viewBinding, R.id.tv_lottery_points)

                // Here pointsTmp is the reduced value for Lego results, for example 5 rather than
                // 45.
                textView.text = pointsTmp.toString()

                if (isLego) {
                    textView.setTextColor(requireContext().getColor(R.color.text_gold))
                } else {
                    textView.setTextColor(requireContext().getColor(R.color.rosin))
                }

                val title = ViewCompat.requireViewById<TextView>(viewBinding, R.id.tv_lottery_title)

                title.let {
                    if(isLego) {
                        val quantityStringRes = R.plurals.lottery_gold_stripes
                        // For Lego results the plural form follows the reduced count, not the raw
                        // points.
                        it.text = resources.getQuantityString(quantityStringRes, checkNotNull(pointsTmp))
                    } else {
                        val quantityStringRes = R.plurals.lottery_bonus_stripes
                        it.text = resources.getQuantityString(quantityStringRes, checkNotNull(pointsTmp))
                    }
                }

                val area = ViewCompat.requireViewById<View>(viewBinding, R.id.info)

                area.setOnClickListener(
                        LotteryClaimClickListener(this,resultDisplayModel)
                )
            }
        }

        val couponCount = resultDisplayModel.wonCoupons.count()
        // With zero or one coupon the counter is hidden. INVISIBLE keeps its layout space, so the
        // rest of the screen does not shift.
        if (couponCount < 2) {
            couponCountView?.visibility = View.INVISIBLE
            return
        }
        // For example, three won coupons pass "3" into the lottery_coupons_won string and show the
        // counter.
        couponCountView?.text = getString(R.string.lottery_coupons_won, couponCount.toString())
        couponCountView?.visibility = View.VISIBLE
    }

    override fun showCoupon(lotteryImageUrl: String) {
        // The dimension is truncated to whole pixels and used as both width and height, so the
        // request is square.
        val desiredSize =
                resources.getDimension(R.dimen.coupon_lottery_width).toInt()

        val imageLoader = ImageLoader.create(desiredSize, desiredSize, lotteryImageUrl)
                .withPlaceholder(R.drawable.lottery_image_placeholder)
        // checkNotNull throws if this runs before onViewCreated has bound the view, or after
        // onDestroyView has cleared it.
        imageLoader.load(checkNotNull(lotteryImageView))
    }

}

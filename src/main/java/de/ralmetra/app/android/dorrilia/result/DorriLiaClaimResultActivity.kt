/*
 * Shows the result of a claim: the presenter pushes data in through the view callbacks and decides
 * when to close. showClaimResult fills a ViewStub with one of two layouts, a points-only one when
 * no coupon was won and a coupon-plus-points one otherwise. showBrandLogo loads a logo, and
 * showTiers hands tier data to a popup activity. Back presses check whether the claimed points
 * crossed a tier threshold, and if so they route through the presenter instead of the default back
 * navigation.
 */
package de.ralmetra.app.android.dorrilia.result

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.coupon.CouponDetailActivity
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupActivity
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.Presenter
import de.ralmetra.app.android.core.PresenterActivity
import de.ralmetra.app.android.util.ImageUtils
import de.ralmetra.app.android.view.DiscountViewNew
import de.ralmetra.app.android.webservices.model.DorriLiaTier
import javax.inject.Inject
import org.parceler.Parcels

class DorriLiaClaimResultActivity : PresenterActivity<DorriLiaClaimResultPresenter>(), DorriLiaClaimResultView {

    /**
     * Set by the injector in onCreate, so it is only usable after that call; both the coupon image
     * and the brand logo load through it.
     */
    @Inject
    lateinit var picasso: Picasso

    @BindView(R.id.content)
    lateinit var contentViewStub: ViewStub

    @BindView(R.id.you_have_won)
    lateinit var youHaveWonTextView: TextView

    @BindView(R.id.lottery_image)
    lateinit var lotteryImage: ImageView

    override fun createPresenter(): DorriLiaClaimResultPresenter = DorriLiaClaimResultPresenter()

    override fun close() {
        finish()
    }

    /**
     * Checks whether this claim newly reached any non-HELP tier: a tier counts if its threshold
     * lies above the old points and at or below old plus claimed points, e.g. old 40, claimed 20
     * gives 60, so a threshold of 50 counts while 40 (already reached) and 70 do not.
     */
    override fun onBackPressed() {
        val presenter = presenter as DorriLiaClaimResultPresenter
        val tiersInfo = presenter.tiersInfo

        // A null tiersInfo makes let yield null, and the == true comparison turns that into false,
        // so the default back path runs.
        val hasWonTiers = tiersInfo?.let {
            val oldPoints = it.points
            val claimedPoints = presenter.claimResult.points
            val newPoints = oldPoints + claimedPoints
            it.tiers.any {
                val threshold = it.threshold
                threshold > oldPoints && threshold <= newPoints && it.type != DorriLiaTier.Type.HELP
            }
        } == true

        // When a tier was crossed, the presenter shows the result and this activity finishes
        // itself instead of running the default back handling.
        if (hasWonTiers) {
            (presenter as DorriLiaClaimResultPresenter).showResult()
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @OnClick
    fun onCloseClick() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and the injected fields are set up before super.onCreate, so they already
        // exist when the base class's onCreate runs.
        setContentView(R.layout.dorrilia_claim_result_activity)

        Injector.getAppComponent().injectDorriLiaClaimResultActivity(this)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        super.onCreate(savedInstanceState)
    }

    override fun showClaimResult(claimResultDisplayModel: DorriLiaClaimResultDisplayModel) {
        // A ViewStub can be inflated only once, so this method is meant to run once per activity
        // instance; a second call would fail at inflate.
        youHaveWonTextView.setText(R.string.lottery_you_have_won)

        if (claimResultDisplayModel.wonCoupons.isEmpty()) {
            // no coupon won → show points only
            contentViewStub.layoutResource = R.layout.dorrilia_claim_result_one
            val popup = contentViewStub.inflate()
            val points = claimResultDisplayModel.points

            val frame = popup.findViewById<ImageView>(R.id.points_frame)!!
            frame.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_point_dorrilia))

            val pointsTextView = popup.findViewById<TextView>(R.id.points)!!
            pointsTextView.text = points.toString()

            val pointsLabelTextView = popup.findViewById<TextView>(R.id.points_label)!!
            // The plural form is picked from the points count, so 1 point and 5 points can get
            // different labels.
            pointsLabelTextView.text = resources.getQuantityString(R.plurals.dorrilia_threshold_points, points)
        } else {
            // coupon won → show coupon and points
            contentViewStub.setLayoutResource(R.layout.dorrilia_claim_result_two)

            val popup = contentViewStub.inflate()
            // Only the first won coupon is displayed even if the list holds several.
            val wonCoupon = claimResultDisplayModel.wonCoupons[0]

            val couponTitleTextView = popup.findViewById<TextView>(R.id.coupon_title)!!
            couponTitleTextView.text = wonCoupon.title

            val discountView = popup.findViewById<DiscountViewNew>(R.id.discount_view)!!
            discountView.bindCoupon(wonCoupon)

            val imageView = popup.findViewById<ImageView>(R.id.coupon_image_view)!!
            // The same pixel size is used for width and height, so the image is requested as a
            // square resized URL.
            val imageSize = resources.getDimensionPixelSize(R.dimen.dorrilia_claim_image_size)
            picasso
                .load(ImageUtils.buildResizedUrl(wonCoupon.productImageUrl, imageSize, imageSize))
                .error(R.drawable.fallback_list)
                .placeholder(R.drawable.fallback_list)
                .into(imageView, null)

            popup.findViewById<View>(R.id.coupon_click_target)!!
                .setOnClickListener {
                    startActivity(CouponDetailActivity.createModelIntent(this, wonCoupon, true, null))
                }

            val points = claimResultDisplayModel.points

            val frame = popup.findViewById<ImageView>(R.id.points_frame)!!
            frame.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_point_dorrilia))

            val pointsTextView = popup.findViewById<TextView>(R.id.points)!!
            pointsTextView.text = points.toString()

            val pointsLabelTextView = popup.findViewById<TextView>(R.id.points_label)!!
            pointsLabelTextView.text = resources.getQuantityString(R.plurals.dorrilia_threshold_points, points)
        }
    }

    override fun showBrandLogo(brandLogoUrl: String) {
        picasso
            .load(brandLogoUrl)
            .placeholder(R.drawable.fallback_list)
            .into(lotteryImage, null)
    }

    override fun showTiers(tiersInfo: DorriLiaTiersInfo, newPoints: Int) {
        // The popup must read the extras under the same keys, "tiersInfo" (wrapped by Parceler)
        // and "newPoints".
        startActivity(
            Intent(this, DorriLiaPopupActivity::class.java).apply {
                putExtra("tiersInfo", Parcels.wrap(tiersInfo))
                putExtra("newPoints", newPoints)
            }
        )
    }
}

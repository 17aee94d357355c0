package androidx.navigation3.ui

import android.content.Context
import android.widget.Toast
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.CollectionCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignCardTrackingBehavior
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.TextAction
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.tracking.models.TrackingContext

/**
 * One zero-argument callback that stands in for several unrelated ones. caseIndex picks the
 * branch, and first, second and third are cast to that branch's types only when invoked. A
 * mismatched argument therefore fails with ClassCastException at call time, not at construction.
 * Any caseIndex not listed runs the banner-click branch of case 15.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Kinds 0 to 6, 9, 16 and the last kind were callbacks of the libraries (navigation3, WorkManager,
            // Airship push, MaterialButton, kotlinx-serialization, OkHttp's certificate pinner), which build
            // and hold their own.
            7 -> {
                val onFilterSelected = first as Function1<ProductRatingFilter, Unit>
                // third is the active filter and may be null. In that case filter is always passed
                // through unchanged.
                val filter = second as ProductRatingFilter
                // selecting the active filter again resets it
                onFilterSelected(if (filter == third as ProductRatingFilter?) ProductRatingFilter.NONE else filter)
                Unit
            }
            8 -> {
                (first as Function1<String, Unit>)("${second as String?}: ${third as String?}")
                Unit
            }
            10 -> {
                val trackingBehavior = first as CollectionCampaignCardTrackingBehavior
                val campaign = second as CollectionCampaign.DorriLia
                val trackingContext = third as TrackingContext
                trackingBehavior.trackCardClick(CollectionCampaignId(campaign.id), trackingContext)
                Unit
            }
            11 -> {
                val summary = first as LoyaltyCampaignSummary
                val context = second as Context
                val onCouponClick = third as Function1<CouponEan, Unit>
                // An EAN exists only for a progressable campaign whose in-app price is a coupon.
                // Otherwise a long toast from the given string resource is shown and onCouponClick
                // is not called.
                val progressable = summary.progression as? LoyaltyCampaignSummary.Progression.Progressable
                val price = progressable?.inAppPrice
                val ean = (price as? LoyaltyCampaignSummary.InAppPrice.Coupon)?.ean
                if (ean == null) {
                    Toast.makeText(context, 2132018409, Toast.LENGTH_LONG).show()
                } else {
                    onCouponClick(CouponEan(ean))
                }
                Unit
            }
            12 -> {
                val trackingBehavior = first as CouponTrackingBehavior
                val coupon = second as Coupon
                val trackingContextProvider = third as Function0<TrackingContext>
                // The tracking context is taken from the provider at click time, not when the
                // callback was built.
                trackingBehavior.trackCouponClick(coupon, trackingContextProvider())
                Unit
            }
            13 -> {
                val action = first as TextAction
                val handler = second as ActionTargetHandler
                val onDone = third as Function0<*>
                // The action target is handled before onDone runs.
                handleActionTarget(action.target, handler)
                onDone()
                Unit
            }
            14 -> {
                val trackingBehavior = first as PageTrackingBehavior
                val trackingContext = second as TrackingContext
                val onClick = third as Function0<*>
                // The click is tracked before onClick runs.
                trackingBehavior.trackNavigationPillClick(trackingContext)
                onClick()
                Unit
            }
            // Kind 15 and any other kind.
            else -> {
                val trackingBehavior = first as BannerTrackingBehavior?
                val banner = second as Banner
                val onBannerClick = third as Function1<Banner, Unit>
                // Tracking is optional, but onBannerClick always receives the banner.
                trackingBehavior?.trackBannerClick(banner)
                onBannerClick(banner)
                Unit
            }
        }
    }
}

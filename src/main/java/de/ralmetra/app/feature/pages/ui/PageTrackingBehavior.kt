/*
 * Combines the tracking interfaces of the product slider, coupon gallery, expansion panel and both
 * campaign cards into one page-level contract. It adds page lifecycle, tracking-token,
 * bottom-reached, visit, filter, search, sort and wishlist events, so one object can serve every
 * component on a page.
 */
package de.ralmetra.app.feature.pages.ui

import de.ralmetra.app.feature.campaign.ui.CollectionCampaignCardTrackingBehavior
import de.ralmetra.app.feature.campaign.ui.LoyaltyCampaignCardTrackingBehaviour
import de.ralmetra.app.feature.coupon.ui.CouponGalleryTrackingBehavior
import de.ralmetra.app.feature.product.ui.ProductSliderTrackingBehavior
import de.ralmetra.designsystem.core.molecule.ExpansionPanelTrackingBehaviour
import de.ralmetra.tracking.models.TrackingContext

interface PageTrackingBehavior :
    ProductSliderTrackingBehavior,
    CouponGalleryTrackingBehavior,
    ExpansionPanelTrackingBehaviour,
    LoyaltyCampaignCardTrackingBehaviour,
    CollectionCampaignCardTrackingBehavior {
    fun onPageLoaded(context: TrackingContext)

    fun onPageExited(context: TrackingContext)

    fun onPageDisplayed(context: TrackingContext)

    fun onPageRetried(context: TrackingContext)
    /**
     * Both token callbacks receive the token string itself, including when it is cleared.
     */
    fun onTrackingTokenSet(trackingToken: String)
    fun onTrackingTokenCleared(trackingToken: String)
    fun onPageBottomReached(context: TrackingContext)
    /**
     * The only page event here that takes a title and url instead of a TrackingContext.
     */
    fun trackPageVisit(title: String, url: String)
    fun onFilterToggled(enabled: Boolean, context: TrackingContext)
    fun onSearchOpened(context: TrackingContext)
    fun onSearchClosed(context: TrackingContext)
    fun onSortChanged(context: TrackingContext)
    fun onWishlistToggled(enabled: Boolean, context: TrackingContext)
}

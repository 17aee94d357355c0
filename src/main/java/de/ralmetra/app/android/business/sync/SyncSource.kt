package de.ralmetra.app.android.business.sync

import de.ralmetra.app.android.business.util.Trigger

/**
 * Value for the sync source header.
 */
enum class SyncSource(private val httpHeaderValue: String) : Trigger {
    /** The sync gets triggered by a Android Lifecycle callback */
    AndroidLifecycle("ANDROID_LIFECYCLE"),

    /** The sync gets triggered by a background sync request */
    Background("BACKGROUND_SYNC"),

    /** The sync gets triggered by the [SyncRequest] worker */
    FakeBackground("BACKGROUND_SYNC"),

    /** The sync gets triggered when the network becomes available */
    NetworkAvailable("NETWORK_AVAILABLE"),

    /** The sync gets triggered by a Deeplink */
    Deeplink("DEEPLINK"),

    /** The sync gets triggered by the initialization of the savings */
    SavingsInit("SAVINGS_INIT"),

    /** The sync gets triggered after pulling to refresh the coupons */
    CouponsPullToRefresh("COUPONS_PULL_TO_REFRESH"),

    /** The sync gets triggered after the campaigns are initialized or a user pulls to refresh */
    CampaignsInitOrPullToRefresh("CAMPAIGNS_INIT_OR_PULL_TO_REFRESH");

    /**
     * Background and FakeBackground share "BACKGROUND_SYNC", so the header cannot tell a sync
     * started by SyncRequest from a real background sync.
     */
    override val value = httpHeaderValue
}

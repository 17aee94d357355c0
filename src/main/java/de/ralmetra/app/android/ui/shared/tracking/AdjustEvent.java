package de.ralmetra.app.android.ui.shared.tracking;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant holds three tokens, always passed as stage, release, fb. The constructor stores
 * them by position, not by name.
 */
public enum AdjustEvent {
    // Lifecycle
    AppRegistered("APP_REGISTERED_STAGE_TOKEN", "APP_REGISTERED_RELEASE_TOKEN", "APP_REGISTERED_FB_TOKEN"),

    // Utility activities
    CatalogOpened("CATALOG_OPENED_STAGE_TOKEN", "CATALOG_OPENED_RELEASE_TOKEN", "CATALOG_OPENED_FB_TOKEN"),
    CampaignActivated("CAMPAIGN_ACTIVATED_STAGE_TOKEN", "CAMPAIGN_ACTIVATED_RELEASE_TOKEN", "CAMPAIGN_ACTIVATED_FB_TOKEN"),
    LoyalityCampaignActivated("LOYALITY_CAMPAIGN_ACTIVATED_STAGE_TOKEN", "LOYALITY_CAMPAIGN_ACTIVATED_RELEASE_TOKEN", "LOYALITY_CAMPAIGN_ACTIVATED_FB_TOKEN"),
    CollectionCampaignActivated("COLLECTION_CAMPAIGN_ACTIVATED_STAGE_TOKEN", "COLLECTION_CAMPAIGN_ACTIVATED_RELEASE_TOKEN", "COLLECTION_CAMPAIGN_ACTIVATED_FB_TOKEN"),
    DorriLiaCampaignActivated("BON_CHANCE_CAMPAIGN_ACTIVATED_STAGE_TOKEN", "BON_CHANCE_CAMPAIGN_ACTIVATED_RELEASE_TOKEN", "BON_CHANCE_CAMPAIGN_ACTIVATED_FB_TOKEN"),
    CouponActivated("COUPON_ACTIVATED_STAGE_TOKEN", "COUPON_ACTIVATED_RELEASE_TOKEN", "COUPON_ACTIVATED_FB_TOKEN"),
    BabyweltRegistered("BABYWELT_REGISTERED_STAGE_TOKEN", "BABYWELT_REGISTERED_RELEASE_TOKEN", "BABYWELT_REGISTERED_FB_TOKEN"),

    // Shopping Activities
    ShoppingItemAdded("SHOPPING_ITEM_ADDED_STAGE_TOKEN", "SHOPPING_ITEM_ADDED_RELEASE_TOKEN", "SHOPPING_ITEM_ADDED_FB_TOKEN"),

    // ScanAndGo
    ScanGoSessionStarted("SCAN_GO_SESSION_STARTED_STAGE_TOKEN", "SCAN_GO_SESSION_STARTED_RELEASE_TOKEN", "SCAN_GO_SESSION_STARTED_FB_TOKEN"),
    ScanGoCompleted("SCAN_GO_COMPLETED_STAGE_TOKEN", "SCAN_GO_COMPLETED_RELEASE_TOKEN", "SCAN_GO_COMPLETED_FB_TOKEN");

    private final String stage;
    private final String release;
    private final String fb;

    /**
     * Argument order is the only link between a string and its role. Swapping two strings in a
     * constant changes what getRelease returns without any compile error.
     */
    AdjustEvent(String stage, String release, String fb) {
        this.stage = stage;
        this.release = release;
        this.fb = fb;
    }

    /**
     * Declared NotNull, and every constant passes a string literal, so this never returns null.
     */
    @NotNull
    public final String getRelease() {
        return release;
    }
}

/*
 * Actions an asset can trigger; toString returns text identical to each constant's name.
 */
package de.d360.android.sdk.v2.sdk.ui;

public enum AssetAction {
    openApp("openApp"),
    openDeeplink("openDeeplink"),
    openUrl("openUrl"),
    nextCampaignStep("nextCampaignStep");

    private final String text;

    AssetAction(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}

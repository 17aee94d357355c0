package de.ralmetra.app.android.ui.lottery.status.items;

public class LotteryStatusTierItemDisplayModel implements LotteryStatusItemDisplayModel {

    public final String tierName;
    public final int tierLevel;
    public final String description;
    public final boolean hasTierName;

    public String rewardText;

    /**
     * These display fields are set after construction and start as null or false.
     */
    public boolean highlighted;
    public String validity;
    public String footnote;
    public String amountText;

    /**
     * The tier shown by the row, set by the status screen: its id (the footer), title, image,
     * description (the subtitle) and whether the lottery is a Lego one (its image fallback).
     */
    public String tierId;
    public String title;
    public String imageUrl;
    public String subtitle;
    public boolean hasError;

    public LotteryStatusTierItemDisplayModel(String tierName, int tierLevel, String description) {
        this.tierName = tierName;
        this.tierLevel = tierLevel;
        this.description = description;
        // Derived once from the argument. Both fields are final, so it always matches tierName.
        this.hasTierName = tierName != null;
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}

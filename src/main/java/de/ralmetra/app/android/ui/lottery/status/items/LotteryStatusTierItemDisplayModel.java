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

package de.ralmetra.app.android.ui.lottery.status;

/**
 * Mutable holder; the strings stay null and the ids stay 0 until they are assigned.
 */
public class LotteryStatusTierDisplayModel {
    public String value;

    public String title;

    public String subtitle;

    public String id;

    public int iconResId;

    public int colorResId;

    /** One tier of the status answer: its threshold in tickets, 1-based level and texts. */
    public int requiredTickets;

    public int level;

    public String tierId;

    public String imageUrl;

    public String description;
}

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
}

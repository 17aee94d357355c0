/*
 * Row for one point tier, built through one of three factories. Each factory sets a short text, a
 * colour and a main text. The mapper then fills label, value, detail, note and the Lego flag
 * through setters. The short text, colour and text never change after construction. The other
 * fields stay null or false until they are set.
 */
package de.ralmetra.app.android.lottery.status.items;

import android.content.Context;
import android.content.res.Resources;

import de.ralmetra.app.android.R;

public class LotteryStatusTierItemDisplayModel implements LotteryStatusItemDisplayModel {

    private String label;
    private String value;
    private final String shortText;
    private final int color;
    private final String text;
    /**
     * Worked out once in the constructor. It is false only for createNotReached, which passes a
     * null short text.
     */
    private final boolean hasShortText;
    private String note;
    private String detail;
    private boolean lego;

    /**
     * Private, so instances come only from the three factories.
     */
    private LotteryStatusTierItemDisplayModel(String shortText, int color, String text) {
        this.shortText = shortText;
        this.color = color;
        this.text = text;
        this.hasShortText = shortText != null;
    }

    public static LotteryStatusTierItemDisplayModel createThresholdReached(Context context) {
        Resources resources = context.getResources();
        String shortText = resources.getString(R.string.lottery_status_tier_item_threshold_reached_short);
        int color = resources.getColor(R.color.red_dark);
        // The check mark character is the format argument of the reached text.
        String text = resources.getString(R.string.lottery_status_tier_item_threshold_reached, "\u2713");
        return new LotteryStatusTierItemDisplayModel(shortText, color, text);
    }

    public static LotteryStatusTierItemDisplayModel createRemainingPoints(Context context, int remainingPoints, boolean lego) {
        Resources resources = context.getResources();
        String shortText = resources.getString(R.string.lottery_status_tier_item_remaining_points_short, remainingPoints);
        int color = resources.getColor(R.color.light_grey4);
        // The quantity strings pick their plural form from remainingPoints, and the same number is
        // also the format argument. The Lego flag chooses which plural set is used.
        String text = lego ? resources.getQuantityString(R.plurals.lego_status_tier_item_remaining_points, remainingPoints,
                remainingPoints) : resources.getQuantityString(R.plurals.lottery_status_tier_item_remaining_points, remainingPoints,
                remainingPoints);
        return new LotteryStatusTierItemDisplayModel(shortText, color, text);
    }

    public static LotteryStatusTierItemDisplayModel createNotReached(Context context, int maxPoints) {
        // This case has no short text and a colour of -1. Its text includes the tier's maximum
        // points.
        return new LotteryStatusTierItemDisplayModel(
                null,
                -1,
                context.getString(R.string.lottery_status_tier_not_reached, maxPoints));
    }

    public String getLabel() {
        return label;
    }

    public String getDetail() {
        return detail;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public String getShortText() {
        return shortText;
    }

    public int getColor() {
        return color;
    }

    public String getNote() {
        return note;
    }

    public boolean isLego() {
        return lego;
    }

    public boolean hasShortText() {
        return hasShortText;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLego(boolean lego) {
        this.lego = lego;
    }

    @Override
    public int itemType() {
        return 1;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

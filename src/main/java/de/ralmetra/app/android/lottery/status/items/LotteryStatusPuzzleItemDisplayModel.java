/*
 * Immutable list row for the Lego puzzle section. It holds a code string, a point count and a
 * completion flag, and reports item type 4.
 */
package de.ralmetra.app.android.lottery.status.items;

public class LotteryStatusPuzzleItemDisplayModel implements LotteryStatusItemDisplayModel {

    private final String code;
    private final int points;
    private final boolean completed;

    /**
     * The mapper passes the legal text, the ticket count and the active flag, in that order.
     */
    LotteryStatusPuzzleItemDisplayModel(String code, int points, boolean completed) {
        this.code = code;
        this.points = points;
        this.completed = completed;
    }

    public String getCode() {
        return code;
    }

    public int getPoints() {
        return points;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public int itemType() {
        return 4;
    }
}

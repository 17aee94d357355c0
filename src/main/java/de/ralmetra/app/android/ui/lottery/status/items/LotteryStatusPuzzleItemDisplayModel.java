/*
 * Row model for a status item with a title, a progress value and a completed flag.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

public class LotteryStatusPuzzleItemDisplayModel implements LotteryStatusItemDisplayModel {

    public final String title;
    public final int progress;
    public final boolean completed;

    public LotteryStatusPuzzleItemDisplayModel(String title,
                                               int progress, boolean completed) {
        this.title = title;
        this.progress = progress;
        this.completed = completed;
    }

    @Override
    public final int getViewType() {
        // The constant 4 sets this row apart from the other status rows, which return 1, 2, 3 and
        // 5.
        return 4;
    }
}

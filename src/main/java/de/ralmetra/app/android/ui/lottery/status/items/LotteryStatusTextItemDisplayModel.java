/*
 * Plain row model carrying a title and a body text; its view type is 5, which no other status row
 * returns.
 */
package de.ralmetra.app.android.ui.lottery.status.items;

public class LotteryStatusTextItemDisplayModel implements LotteryStatusItemDisplayModel {

    public final String title;
    public final String text;

    public LotteryStatusTextItemDisplayModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public final int getViewType() {
        return 5;
    }
}

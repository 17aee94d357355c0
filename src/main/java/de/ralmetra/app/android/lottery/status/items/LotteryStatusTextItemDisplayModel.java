/*
 * List row of item type 5 that holds a title and a text. The mapper fills them from the
 * call-to-action text and the note.
 */
package de.ralmetra.app.android.lottery.status.items;

public class LotteryStatusTextItemDisplayModel implements LotteryStatusItemDisplayModel {

    private String title;
    private String text;

    LotteryStatusTextItemDisplayModel(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int itemType() {
        return 5;
    }
}

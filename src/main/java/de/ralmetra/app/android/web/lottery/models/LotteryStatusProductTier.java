package de.ralmetra.app.android.web.lottery.models;

/**
 * One product tier of a lottery status (LotteryStatus.getProductTiers): header, title, text and
 * image URL, as the status screen shows them. Gson model.
 */
public class LotteryStatusProductTier {

    private String headerText;

    private String title;

    private String text;

    private String image;

    public String getHeaderText() {
        return headerText;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}

package de.ralmetra.app.android.lottery.status.items;

/**
 * Product tier row (view type 6), built by LotteryStatusDisplayModelMapper from a server product
 * tier: its header text, title, text and image. The Lego flag picks the fallback image.
 */
public class LotteryStatusProductTierItemDisplayModel implements LotteryStatusItemDisplayModel {

    private final String headerText;
    private final String title;
    private final String text;
    private final String image;
    private final boolean lego;

    public LotteryStatusProductTierItemDisplayModel(final String headerText,
                                                    final String title,
                                                    final String text,
                                                    final String image,
                                                    final boolean lego) {
        this.headerText = headerText;
        this.title = title;
        this.text = text;
        this.image = image;
        this.lego = lego;
    }

    public String getHeader() {
        return headerText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public boolean isLego() {
        return lego;
    }

    @Override
    public int itemType() {
        return 6;
    }
}

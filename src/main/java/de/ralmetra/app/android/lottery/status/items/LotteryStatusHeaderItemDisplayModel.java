package de.ralmetra.app.android.lottery.status.items;

/**
 * Header row (view type 0), built by LotteryStatusItemDisplayModelMapper from the status display
 * model: whether the lottery has finished, the brand image URL, the Lego flag, the points text,
 * the validity text and the title.
 */
public class LotteryStatusHeaderItemDisplayModel implements LotteryStatusItemDisplayModel {

    private final boolean finished;
    private final String imageUrl;
    private final boolean lego;
    private final String pointsText;
    private final String validityText;
    private final String title;

    LotteryStatusHeaderItemDisplayModel(final boolean finished,
                                        final String imageUrl,
                                        final boolean lego,
                                        final String pointsText,
                                        final String validityText,
                                        final String title) {
        this.finished = finished;
        this.imageUrl = imageUrl;
        this.lego = lego;
        this.pointsText = pointsText;
        this.validityText = validityText;
        this.title = title;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isLego() {
        return lego;
    }

    public String getPointsText() {
        return pointsText;
    }

    public String getValidityText() {
        return validityText;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int itemType() {
        return 0;
    }
}

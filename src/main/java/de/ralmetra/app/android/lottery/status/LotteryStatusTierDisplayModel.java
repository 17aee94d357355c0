package de.ralmetra.app.android.lottery.status;

/**
 * One points tier of the status screen, as LotteryStatusDisplayModelMapper fills it from the server
 * tier and LotteryStatusItemDisplayModelMapper reads it. minPoints stays null for a tier without a
 * threshold; maxPoints holds the tier's position, counted from 1.
 */
public class LotteryStatusTierDisplayModel {

    private String imageUrl;
    private String title;
    private String caption;
    private String subtitle;
    private Integer minPoints;
    private int maxPoints;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(final String caption) {
        this.caption = caption;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(final Integer minPoints) {
        this.minPoints = minPoints;
    }

    public int getMaxPoints() {
        return maxPoints;
    }

    public void setMaxPoints(final int maxPoints) {
        this.maxPoints = maxPoints;
    }
}

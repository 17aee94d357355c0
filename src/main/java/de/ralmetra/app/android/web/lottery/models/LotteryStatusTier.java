/*
 * Mutable description of one lottery tier: title, description, image URL and point threshold.
 */
package de.ralmetra.app.android.web.lottery.models;

public class LotteryStatusTier {
    private String description;
    private String imageUrl;
    private Integer pointThreshold;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getPointThreshold() {
        return pointThreshold;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns true only when title, description and imageUrl are all non-null; pointThreshold is
     * not checked, so a tier with a null threshold can still be valid.
     */
    public boolean isValid() {
        return title != null && description != null && imageUrl != null;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPointThreshold(Integer pointThreshold) {
        this.pointThreshold = pointThreshold;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}

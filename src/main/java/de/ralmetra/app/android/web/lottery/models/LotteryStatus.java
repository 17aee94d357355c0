/*
 * Mutable holder for the lottery status screen: header text, image, title, text, points, and two
 * tier lists. Every field is null until set, and nothing here relates points to any tier
 * threshold.
 */
package de.ralmetra.app.android.web.lottery.models;

import java.util.List;

public class LotteryStatus {
    private String headerText;
    private String image;
    /**
     * Boxed Integer, so a missing point count reads as null rather than 0.
     */
    private Integer points;
    private String text;
    private String title;
    /**
     * tiers and productTiers are independent lists of different element types.
     */
    private List<LotteryStatusTier> tiers;
    private List<LotteryStatusProductTier> productTiers;

    public String getHeaderText() {
        return headerText;
    }

    public String getImage() {
        return image;
    }

    public Integer getPoints() {
        return points;
    }

    public List<LotteryStatusProductTier> getProductTiers() {
        return productTiers;
    }

    public String getText() {
        return text;
    }

    public List<LotteryStatusTier> getTiers() {
        return tiers;
    }

    public String getTitle() {
        return title;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setProductTiers(final List<LotteryStatusProductTier> productTiers) {
        this.productTiers = productTiers;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTiers(final List<LotteryStatusTier> tiers) {
        this.tiers = tiers;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

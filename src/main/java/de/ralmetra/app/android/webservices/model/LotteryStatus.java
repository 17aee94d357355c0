/*
 * Mutable bean with display fields (title, header text, text, image), a point count, and two tier
 * lists of different element types, LotteryStatusTier and LotteryStatusProductTier. All fields
 * start null and are stored and returned as given, with no validation or copying.
 */
package de.ralmetra.app.android.webservices.model;

import java.util.List;

public class LotteryStatus {

    private String headerText;
    private String image;
    /**
     * A boxed Integer, so it stays null until set; unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer points;
    private List<LotteryStatusProductTier> productTiers;
    private String text;
    private List<LotteryStatusTier> tiers;
    private String title;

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

    public void setHeaderText(final String headerText) {
        this.headerText = headerText;
    }

    public void setImage(final String image) {
        this.image = image;
    }

    public void setPoints(final Integer points) {
        this.points = points;
    }

    public void setProductTiers(final List<LotteryStatusProductTier> productTiers) {
        this.productTiers = productTiers;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setTiers(final List<LotteryStatusTier> tiers) {
        this.tiers = tiers;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}

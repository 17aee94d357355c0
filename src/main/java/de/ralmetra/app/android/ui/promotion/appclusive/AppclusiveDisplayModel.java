/*
 * Holds the data of one appclusive offer as a plain mutable bean. AppclusiveView renders the text
 * and image fields. PromotionPresenter uses the two dates to decide whether the offer is active,
 * and the coupon id to load the offer's coupon.
 */
package de.ralmetra.app.android.ui.promotion.appclusive;

import java.util.Date;

public class AppclusiveDisplayModel {

    private String imageUrl;

    private String code;

    /**
     * Boxed, so it may be null when no coupon is attached.
     */
    private Long couponId;

    private String description;

    /**
     * With validUntil, bounds the window in which PromotionPresenter shows the offer; both must be
     * set for it to count as active.
     */
    private Date validFrom;

    private Date validUntil;

    private String title;

    private String subtitle;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCode() {
        return code;
    }

    public Long getCouponId() {
        return couponId;
    }

    public String getDescription() {
        return description;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}

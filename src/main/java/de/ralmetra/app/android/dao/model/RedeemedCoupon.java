/*
 * Holds one redeemed coupon's data as a plain mutable object, with getters and setters and no
 * logic or validation.
 */
package de.ralmetra.app.android.dao.model;

import java.util.Date;

public class RedeemedCoupon {

    /**
     * A primitive float, so it reads 0 after the no-argument constructor and can never be null,
     * unlike every other field.
     */
    private float amountSaved;

    private String brandLogoUrl;

    private String brandName;

    private String ean;

    private String id;

    /**
     * A nullable Long kept apart from the String id; each can be set only through the constructor
     * or its own setter.
     */
    private Long primary;

    private Date redemptionDate;

    private String title;

    /**
     * Assigns each argument as given, without checks; the Date reference is stored, not copied, so
     * later changes to that object show through getRedemptionDate.
     */
    public RedeemedCoupon(final float amountSaved, final String brandLogoUrl,
                          final String brandName, final String ean, final String id,
                          final Long primary, final Date redemptionDate, final String title) {
        this.amountSaved = amountSaved;
        this.brandLogoUrl = brandLogoUrl;
        this.brandName = brandName;
        this.ean = ean;
        this.id = id;
        this.primary = primary;
        this.redemptionDate = redemptionDate;
        this.title = title;
    }

    /**
     * Leaves every reference field null and amountSaved at 0, for callers that fill the object
     * through setters.
     */
    public RedeemedCoupon() {
    }

    public float getAmountSaved() {
        return amountSaved;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getEan() {
        return ean;
    }

    public String getId() {
        return id;
    }

    public Long getPrimary() {
        return primary;
    }

    public Date getRedemptionDate() {
        return redemptionDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAmountSaved(float amountSaved) {
        this.amountSaved = amountSaved;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrimary(Long primary) {
        this.primary = primary;
    }

    public void setRedemptionDate(Date redemptionDate) {
        this.redemptionDate = redemptionDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

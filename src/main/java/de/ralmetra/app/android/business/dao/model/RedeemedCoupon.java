/*
 * Holds one redeemed coupon's details as a plain mutable object: fields are filled either through
 * the all-argument constructor or one by one via setters after the no-argument constructor, and
 * getters hand them back unchanged. It carries two identifiers, a String id and a nullable Long
 * primary, and no method checks or derives any value.
 */
package de.ralmetra.app.android.business.dao.model;

import java.util.Date;

public class RedeemedCoupon {

    private float amountSaved;
    private String brandLogoUrl;
    private String brandName;
    private String ean;
    private String id;
    private Long primary;
    /**
     * The Date is stored and returned as the same reference, so changing it elsewhere also changes
     * this object's value.
     */
    private Date redemptionDate;
    private String title;

    /**
     * Leaves amountSaved at 0 and every reference field null until the setters run.
     */
    public RedeemedCoupon() {

    }

    public RedeemedCoupon(float amountSaved, String brandLogoUrl, String brandName,
                          String ean, String id, Long primary, Date redemptionDate, String title) {
        this.amountSaved = amountSaved;
        this.brandLogoUrl = brandLogoUrl;
        this.brandName = brandName;
        this.ean = ean;
        this.id = id;
        this.primary = primary;
        this.redemptionDate = redemptionDate;
        this.title = title;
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

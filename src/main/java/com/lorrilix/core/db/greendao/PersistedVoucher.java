/*
 * Holds the data of one voucher: id, display texts, a validity range as two Dates, an optional
 * loyalty-point requirement, image URLs and a source, each readable and writable through a getter
 * and a setter. It contains no validation or logic, so any field can be null and no relation is
 * enforced between validFrom and validUntil. Instances are built empty, with only an id, or with
 * all sixteen fields at once.
 */
package com.lorrilix.core.db.greendao;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so every field type must be serializable; String, Date and Integer are, but adding
 * a field of a non-serializable type would make serializing a voucher throw.
 */
public class PersistedVoucher implements Serializable {

    private String id;
    private String name;
    private String subtitle;
    private String thumbnail;
    /**
     * Date is mutable, and these references are stored and returned as is, so a caller that
     * changes a Date it passed in or received also changes this voucher.
     */
    private Date validFrom;
    private Date validUntil;
    private String conditions;
    private String detailsTitle;
    private String detailsDescription;
    private String fineprintTitle;
    private String fineprintDescription;
    /**
     * Boxed Integer, so "no requirement" can be null and is distinct from 0.
     */
    private Integer requiredLoyaltyPoints;
    private String iconImageUrl;
    private String thumbnailImageUrl;
    private String detailImageUrl;
    private String source;

    /**
     * Leaves every field null.
     */
    public PersistedVoucher() {

    }

    /**
     * Sets only the id; all other fields stay null until their setters are called.
     */
    public PersistedVoucher(String id) {
        this.id = id;
    }

    /**
     * Parameters follow the field declaration order; many adjacent ones are Strings, so swapping
     * two arguments still compiles and silently stores values in the wrong fields.
     */
    public PersistedVoucher(String id, String name, String subtitle, String thumbnail, Date validFrom, Date validUntil, String conditions, String detailsTitle, String detailsDescription, String fineprintTitle, String fineprintDescription, Integer requiredLoyaltyPoints, String iconImageUrl, String thumbnailImageUrl, String detailImageUrl, String source) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        this.thumbnail = thumbnail;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.conditions = conditions;
        this.detailsTitle = detailsTitle;
        this.detailsDescription = detailsDescription;
        this.fineprintTitle = fineprintTitle;
        this.fineprintDescription = fineprintDescription;
        this.requiredLoyaltyPoints = requiredLoyaltyPoints;
        this.iconImageUrl = iconImageUrl;
        this.thumbnailImageUrl = thumbnailImageUrl;
        this.detailImageUrl = detailImageUrl;
        this.source = source;
    }

    public String getConditions() {
        return conditions;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public String getDetailsDescription() {
        return detailsDescription;
    }

    public String getDetailsTitle() {
        return detailsTitle;
    }

    public String getFineprintDescription() {
        return fineprintDescription;
    }

    public String getFineprintTitle() {
        return fineprintTitle;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * May return null, so unboxing the result straight into an int throws a NullPointerException.
     */
    public Integer getRequiredLoyaltyPoints() {
        return requiredLoyaltyPoints;
    }

    public String getSource() {
        return source;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    /**
     * Returns the stored Date object itself, so modifying it alters this voucher.
     */
    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public void setDetailsDescription(String detailsDescription) {
        this.detailsDescription = detailsDescription;
    }

    public void setDetailsTitle(String detailsTitle) {
        this.detailsTitle = detailsTitle;
    }

    public void setFineprintDescription(String fineprintDescription) {
        this.fineprintDescription = fineprintDescription;
    }

    public void setFineprintTitle(String fineprintTitle) {
        this.fineprintTitle = fineprintTitle;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequiredLoyaltyPoints(Integer requiredLoyaltyPoints) {
        this.requiredLoyaltyPoints = requiredLoyaltyPoints;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }
}

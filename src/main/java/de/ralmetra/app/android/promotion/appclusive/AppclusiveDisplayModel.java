/*
 * Mutable holder for one promotion's display values (title, subtitle, id, image URL, validity
 * dates, rebate text and legal note), filled through setters and read through getters with no
 * validation, defaults or copying. Every field starts null and stays null until its setter runs,
 * so each reader must handle null.
 */
package de.ralmetra.app.android.promotion.appclusive;

import java.util.Date;

public class AppclusiveDisplayModel {

    private String title;
    private String subtitle;
    /**
     * Boxed Long, so it can be null, unlike a primitive long; unboxing a null id into a long
     * throws a NullPointerException.
     */
    private Long id;
    private String imageUrl;
    /**
     * The Date fields hold the very objects passed in, so later changes to a caller's Date through
     * its setters show up in these getters too.
     */
    private Date validFrom;
    private Date validUntil;
    private String rebateText;
    private String legalNote;

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public Long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Date getValidFrom() {
        return this.validFrom;
    }

    public Date getValidUntil() {
        return this.validUntil;
    }

    public String getRebateText() {
        return this.rebateText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * No check that validFrom is before validUntil; either date may be set alone or left null.
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public void setRebateText(String rebateText) {
        this.rebateText = rebateText;
    }

    public String getLegalNote() {
        return this.legalNote;
    }

    public void setLegalNote(String legalNote) {
        this.legalNote = legalNote;
    }
}

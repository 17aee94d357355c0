/*
 * Holds the headline and text content of a promotion, tied to it by promotionId.
 * PromotionContent$$Parcelable passes it through an Android Parcel via its four-argument
 * constructor. id is nullable and is written to the parcel with a presence flag.
 */
package de.ralmetra.app.android.dao.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * Headline and text content belonging to a promotion.
 */
@Parcel
public class PromotionContent {

    private String headline;
    private Long id;
    private long promotionId;
    private String text;

    /**
     * Parceler rebuilds instances only through this constructor, so its parameters must keep
     * matching the fields read in PromotionContent$$Parcelable.read.
     */
    @ParcelConstructor
    public PromotionContent(String headline, Long id, long promotionId, String text) {
        this.headline = headline;
        this.id = id;
        this.promotionId = promotionId;
        this.text = text;
    }

    /**
     * Leaves promotionId at 0 and every other field null.
     */
    public PromotionContent() {
    }

    public String getHeadline() {
        return headline;
    }

    public Long getId() {
        return id;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public String getText() {
        return text;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public void setText(String text) {
        this.text = text;
    }

}

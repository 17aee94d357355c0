/*
 * Holds one image URL of a promotion, with its row id and the id of the promotion it belongs to;
 * @Parcel lets Parceler pass it between Android components.
 */
package de.ralmetra.app.android.dao.model;

import org.parceler.Parcel;

@Parcel
public class PromotionImage {

    private String imageUrl;
    private Long id;
    private long promotionId;

    /**
     * Takes its arguments in the same order as the PROMOTION_IMAGE columns that the DAO reads.
     */
    public PromotionImage(Long id, String imageUrl, long promotionId) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.promotionId = promotionId;
    }

    public Long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public PromotionImage() {
    }

    /**
     * Leaves id null and promotionId 0, so an insert gets a new row id.
     */
    public PromotionImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

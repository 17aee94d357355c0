/*
 * Holds the dates and the promotion-week flag of one promotion period, with an optional EAN. It
 * has no logic beyond field access, and Parceler rebuilds it through the annotated constructor.
 */
package de.ralmetra.app.android.dao.model;

import androidx.annotation.Nullable;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class PromotionPeriodV2 {

    /**
     * May be null, so callers of getEan must handle a missing value.
     */
    @Nullable
    private String ean;

    private Long id;
    private Date inStoresFrom;
    private Date inStoresUntil;
    private boolean promotionWeek;
    private Date visibleFrom;
    private Date visibleUntil;

    /**
     * Parceler calls this constructor when unparceling and matches its parameters to fields by
     * name, so renaming one without the other breaks that mapping.
     */
    @ParcelConstructor
    public PromotionPeriodV2(@Nullable String ean, Long id, Date inStoresFrom, Date inStoresUntil,
                             boolean promotionWeek, Date visibleFrom, Date visibleUntil) {
        this.ean = ean;
        this.id = id;
        this.inStoresFrom = inStoresFrom;
        this.inStoresUntil = inStoresUntil;
        this.promotionWeek = promotionWeek;
        this.visibleFrom = visibleFrom;
        this.visibleUntil = visibleUntil;
    }

    @Nullable
    public String getEan() {
        return ean;
    }

    public Long getId() {
        return id;
    }

    public Date getInStoresFrom() {
        return inStoresFrom;
    }

    public Date getInStoresUntil() {
        return inStoresUntil;
    }

    public boolean getPromotionWeek() {
        return promotionWeek;
    }

    public Date getVisibleFrom() {
        return visibleFrom;
    }

    public Date getVisibleUntil() {
        return visibleUntil;
    }

    public void setEan(@Nullable String ean) {
        this.ean = ean;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInStoresFrom(Date inStoresFrom) {
        this.inStoresFrom = inStoresFrom;
    }

    public void setInStoresUntil(Date inStoresUntil) {
        this.inStoresUntil = inStoresUntil;
    }

    public void setPromotionWeek(boolean promotionWeek) {
        this.promotionWeek = promotionWeek;
    }

    public void setVisibleFrom(Date visibleFrom) {
        this.visibleFrom = visibleFrom;
    }

    public void setVisibleUntil(Date visibleUntil) {
        this.visibleUntil = visibleUntil;
    }

    /**
     * Leaves the object references null and promotionWeek false until the setters fill them.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public PromotionPeriodV2() {}
}

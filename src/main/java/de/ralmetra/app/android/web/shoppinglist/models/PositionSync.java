/*
 * Immutable shopping list position, the element type of the lists returned by fetchShoppingLists.
 * Gson maps the JSON key "coupons" onto couponEans, and the other fields keep their own names.
 * equals and hashCode use all six fields, while toString shows only quantity and title.
 */
package de.ralmetra.app.android.web.shoppinglist.models;


import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.util.Date;
import java.util.List;

public class PositionSync {
    @SerializedName("coupons")
    private final List<String> couponEans;
    private final String ean;
    private final int origin;
    private final int quantity;
    private final Date sortDate;
    private final String title;

    public PositionSync(int quantity, int origin, String title, Date sortDate, String ean, List<String> couponEans) {
        this.quantity = quantity;
        this.origin = origin;
        this.title = title;
        this.sortDate = sortDate;
        this.ean = ean;
        this.couponEans = couponEans;
    }

    /**
     * Returns the stored list itself typed as Iterable; it is null when the constructor got null.
     */
    public Iterable<String> getCouponEans() {
        return this.couponEans;
    }

    public String getEan() {
        return this.ean;
    }

    public int getOrigin() {
        return this.origin;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public Date getSortDate() {
        return this.sortDate;
    }

    public String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PositionSync positionSync = (PositionSync) obj;
        // The two ints are compared with ==, and the four references with Objects.equals, which
        // counts two nulls as equal.
        return this.origin == positionSync.origin && this.quantity == positionSync.quantity && Objects.equals(this.couponEans, positionSync.couponEans) && Objects.equals(this.ean, positionSync.ean) && Objects.equals(this.sortDate, positionSync.sortDate) && Objects.equals(this.title, positionSync.title);
    }

    @Override // java.lang.Object
    public int hashCode() {
        List<String> couponEans = this.couponEans;
        int titleHash = 0;
        // A 31-multiplier chain over couponEans, ean, origin, quantity, sortDate and title, where
        // each null counts as 0. Example with all references null, origin 1 and quantity 2:
        // hashCode is 0, hashCode2 is ((0*31+1)*31+2)*31 = 1023, hashCode3 is 1023*31 = 31713, and
        // the result is 31713.
        int hashCode = (couponEans != null ? couponEans.hashCode() : 0) * 31;
        String ean = this.ean;
        int hashCode2 = (((((hashCode + (ean != null ? ean.hashCode() : 0)) * 31) + this.origin) * 31) + this.quantity) * 31;
        Date sortDate = this.sortDate;
        int hashCode3 = (hashCode2 + (sortDate != null ? sortDate.hashCode() : 0)) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode3 + titleHash;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only quantity and title are printed, for example PositionSync{quantity=2, title='Milk'}.
        sb.append("PositionSync{quantity=");
        sb.append(this.quantity);
        sb.append(", title='");
        return sb.append(this.title).append("'}").toString();
    }
}

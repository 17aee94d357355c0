/*
 * Immutable value for one shopping-list position as it is synced, with Gson turning the fields
 * into JSON properties and writing the coupon list under the name "coupons". Equality and the hash
 * both cover all six fields, so two positions match only when quantity, origin, title, sort date,
 * EAN and coupon list all agree. The text form shows only quantity and title.
 */
package de.ralmetra.app.android.webservices.model.shopping;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PositionSync {

    private final int quantity;
    private final int origin;
    private final String title;
    private final Date sortDate;
    private final String ean;
    @SerializedName("coupons")
    private final List<String> couponEans;

    public PositionSync(int quantity,
                        int origin,
                        String title,
                        Date sortDate,
                        String ean,
                        List<String> couponEans) {
        this.quantity = quantity;
        this.origin = origin;
        this.title = title;
        this.sortDate = sortDate;
        this.ean = ean;
        this.couponEans = couponEans;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) { return true; }
        // Comparing exact classes rather than using instanceof means an instance of a subclass
        // never equals a plain PositionSync.
        if (o == null || getClass() != o.getClass()) { return false; }

        final PositionSync that = (PositionSync) o;

        if (origin != that.origin) { return false; }
        if (quantity != that.quantity) { return false; }
        if (!Objects.equals(couponEans, that.couponEans)) { return false; }
        if (!Objects.equals(ean, that.ean)) { return false; }
        // Date equality compares the millisecond instants, so two dates built for the same moment
        // match.
        if (!Objects.equals(sortDate, that.sortDate)) { return false; }
        return Objects.equals(title, that.title);
    }

    public Iterable<String> getCouponEans() {
        return couponEans;
    }

    public String getEan() {
        return ean;
    }

    public int getOrigin() {
        return origin;
    }

    public int getQuantity() {
        return quantity;
    }

    public Date getSortDate() {
        return sortDate;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same six fields that equals compares, a null field adding 0, so
        // equal objects always hash alike. With every reference field null, origin 1 and quantity
        // 2, the value runs 0, 0, 1, 33, 1023, 31713.
        int result = couponEans != null
                     ? couponEans.hashCode()
                     : 0;
        result = 31 * result + (ean != null
                                ? ean.hashCode()
                                : 0);
        result = 31 * result + origin;
        result = 31 * result + quantity;
        result = 31 * result + (sortDate != null
                                ? sortDate.hashCode()
                                : 0);
        result = 31 * result + (title != null
                                ? title.hashCode()
                                : 0);
        return result;
    }

    @Override public String toString() {
        return "PositionSync{"
               + "quantity="
               + quantity
               + ", title='"
               + title
               + '\''
               + '}';
    }
}

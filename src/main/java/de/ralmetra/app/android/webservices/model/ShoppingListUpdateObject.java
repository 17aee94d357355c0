/*
 * Immutable value for one shopping-list entry to send in a sync update. Its only derived value is
 * the sort date, which the constructor turns from a Date into fixed-format text.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.webservices.typeadapters.RalmetraUTCDateAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShoppingListUpdateObject {

    private final String ean;

    private final int origin;

    private final int quantity;

    private final String sortDate;

    private final String title;

    public ShoppingListUpdateObject(@NonNull final String title, final int quantity, final int origin, @NonNull final Date addedOnDate, final String ean) {
        // A new formatter is built for each call. Locale.US keeps digits and fields from following
        // the device locale, and the UTC zone from RalmetraUTCDateAdapter makes the same instant
        // give the same text on every device.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(RalmetraUTCDateAdapter.utcTimeZone);

        this.title = title;
        this.quantity = quantity;
        this.origin = origin;
        // HH gives 24-hour hours, so 2:05:09 pm UTC is written as 14:05:09 after the date part.
        this.sortDate = simpleDateFormat.format(addedOnDate);
        this.ean = ean;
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

    public String getSortDate() {
        return sortDate;
    }

    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public String toString() {
        return "ShoppingListUpdateObject{" +
                "ean='" + ean + '\'' +
                ", origin=" + origin +
                ", quantity=" + quantity +
                ", sortDate='" + sortDate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}

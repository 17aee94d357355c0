/*
 * Outgoing shopping list change holding title, quantity, origin, EAN and a sort date. The
 * constructor formats the date into a string once, using a fixed pattern and the time zone
 * RalmetraUTCDateAdapter.utcTimeZone. Instances are grouped in ShoppingListUpdates, the body type
 * of pushUpdates. There is no equals or hashCode override, so two updates with the same content
 * compare by identity.
 */
package de.ralmetra.app.android.web.shoppinglist.models;


import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.web.typeadapters.RalmetraUTCDateAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShoppingListUpdateObject {
    private final String ean;
    private final int origin;
    private final int quantity;
    private final String sortDate;
    private final String title;

    public ShoppingListUpdateObject(@NonNull String title, int quantity, int origin, @NonNull Date date, String ean) {
        // A new formatter per object keeps the formatter from being shared across threads. The
        // pattern gives a 19-character timestamp to the second, with milliseconds dropped. The
        // time zone comes from RalmetraUTCDateAdapter.utcTimeZone.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMANY);
        // Without this, the formatter would use the device's default time zone.
        simpleDateFormat.setTimeZone(RalmetraUTCDateAdapter.utcTimeZone);
        this.title = title;
        this.quantity = quantity;
        this.origin = origin;
        // Formatted once here and stored as a String, so changing the passed Date later does not
        // change sortDate.
        this.sortDate = simpleDateFormat.format(date);
        this.ean = ean;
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

    public String getSortDate() {
        return this.sortDate;
    }

    public String getTitle() {
        return this.title;
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints all five fields and quotes the string ones; a null ean or title prints as null
        // inside the quotes.
        sb.append("ShoppingListUpdateObject{ean='");
        sb.append(this.ean);
        sb.append('\'');
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", sortDate='");
        sb.append(this.sortDate);
        sb.append('\'');
        sb.append(", title='");
        return sb.append(this.title).append("'}").toString();
    }
}

/*
 * Parcelable holder for a filter's title and value strings, written to and read from a Parcel in
 * the same order.
 */
package de.ralmetra.app.android.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterItem implements Parcelable {
    public static final Parcelable.Creator<FilterItem> CREATOR = new Parcelable.Creator<FilterItem>() {
        @Override
        public final FilterItem createFromParcel(Parcel source) {
            // Fields are read in the order writeToParcel wrote them, title then value. Changing
            // the order on either side would swap the two strings.
            FilterItem item = new FilterItem();
            item.title = source.readString();
            item.value = source.readString();
            return item;
        }

        @Override
        public final FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    public String title;
    public String value;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
    }
}

/*
 * Value object for one filter option: label text, normal and active icon resources, a view id, a
 * filter id and a default flag. Its fields are package-private so that the Parcelable wrapper and
 * the helper in this package can set them without setters.
 */
package de.ralmetra.app.android.filter;

import androidx.annotation.DrawableRes;

import java.util.Objects;

import lombok.Getter;

import org.parceler.Parcel;

@Parcel
public class FilterItem {

    @Getter
    String filterId;

    @Getter
    int iconResActive;

    @Getter
    int viewId;

    @Getter
    String text;

    int iconRes;

    @Getter
    boolean defaultFilter;

    /**
     * No-argument constructor used by the Parcelable read path, which sets the fields afterwards.
     */
    FilterItem() {
    }

    /**
     * Short form for a filter without icons: both icon resources are set to -1.
     */
    public FilterItem(String name, int viewId, String filterId, boolean defaultFilter) {
        this(name, -1, -1, viewId, filterId, defaultFilter);
    }

    public FilterItem(String text, @DrawableRes int iconRes, @DrawableRes int iconResActive, int viewId, String filterId, boolean defaultFilter) {
        this.text = text;
        this.iconRes = iconRes;
        this.iconResActive = iconResActive;
        this.viewId = viewId;
        this.filterId = filterId;
        this.defaultFilter = defaultFilter;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Equality compares only viewId, filterId and text, so two items that differ only in their
     * icons or in defaultFilter are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterItem that = (FilterItem) o;
        if (viewId != that.viewId) return false;
        if (!Objects.equals(filterId, that.filterId)) return false;

        //noinspection RedundantIfStatement
        if (!Objects.equals(text, that.text)) return false;

        return true;
    }

    /**
     * Uses the same three fields as equals. For example, a null filterId and null text with viewId
     * 7 give 31*(31*0+0)+7 = 7.
     */
    @Override
    public int hashCode() {
        int result = filterId != null ? filterId.hashCode() : 0;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + viewId;
        return result;
    }

}

/*
 * Holds an immutable code and title pair that can be written to and read from a Parcel. Equality
 * and hashing use the code alone.
 */
package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;

/**
 * Class representing a target group.
 */
public class TargetGroup implements TargetGroupSpec {

    private final String code;
    private final String title;

    public TargetGroup(String code, String title) {
        this.code = code;
        this.title = title;
    }

    protected TargetGroup(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
    }

    /**
     * Get the target group's code.
     *
     * @return the code.
     */
    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only code is compared, so two groups with the same code but different titles are equal and
     * share a hashCode. A subclass instance never equals a plain TargetGroup, because the classes
     * must match.
     */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            TargetGroup that = (TargetGroup)o;
            result = code.equals(that.code);
        }

        return result;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    /**
     * Writes code, then title, which is the order the Parcel constructor reads them back. A change
     * to one side needs the same change on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.title);
    }

    public static final Parcelable.Creator<TargetGroup> CREATOR = new TargetGroupCreator();
}

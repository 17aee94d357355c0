/*
 * Rebuilds TargetGroup objects from a parcel and makes typed arrays of them, as Android's
 * Parcelable contract requires.
 */
package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of TargetGroup. */
final class TargetGroupCreator implements Parcelable.Creator<TargetGroup> {

    @Override
    public TargetGroup createFromParcel(Parcel in) {
        // The TargetGroup constructor reads its own fields from the parcel.
        return new TargetGroup(in);
    }

    @Override
    public TargetGroup[] newArray(int size) {
        return new TargetGroup[size];
    }
}

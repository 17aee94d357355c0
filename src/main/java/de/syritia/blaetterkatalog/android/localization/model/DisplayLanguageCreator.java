/*
 * Rebuilds DisplayLanguage objects from a parcel and makes typed arrays of them, as Android's
 * Parcelable contract requires.
 */
package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of DisplayLanguage. */
final class DisplayLanguageCreator implements Parcelable.Creator<DisplayLanguage> {

    @Override
    public DisplayLanguage createFromParcel(Parcel in) {
        // The DisplayLanguage constructor reads its own fields from the parcel.
        return new DisplayLanguage(in);
    }

    @Override
    public DisplayLanguage[] newArray(int size) {
        return new DisplayLanguage[size];
    }
}

/*
 * Rebuilds CatalogLanguage objects from a parcel and makes typed arrays of them, as Android's
 * Parcelable contract requires.
 */
package de.syritia.blaetterkatalog.android.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of CatalogLanguage. */
final class CatalogLanguageCreator implements Parcelable.Creator<CatalogLanguage> {

    @Override
    public CatalogLanguage createFromParcel(Parcel in) {
        // The byte zero picks the CatalogLanguage constructor that takes a Parcel and a byte.
        return new CatalogLanguage(in, (byte) 0);
    }

    @Override
    public CatalogLanguage[] newArray(int size) {
        return new CatalogLanguage[size];
    }
}

/*
 * A Parcelable localization spec that pairs an identifier with a display name. Equality and hash
 * code use only the identifier, so two instances with the same identifier but different names are
 * equal, and a null identifier equals only another null identifier.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Language implements LocalizationSpec {

    public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
        @Override
        public final Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public final Language[] newArray(int size) {
            return new Language[size];
        }
    };

    public final String identifier;
    public final String name;

    public Language(String identifier, String name) {
        this.identifier = identifier;
        this.name = name;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other would swap identifier and name.
     */
    public Language(Parcel in) {
        identifier = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (!(o instanceof Language)) {
            return false;
        }

        final String otherIdentifier = ((Language) o).identifier;
        return identifier != null ? identifier.equals(otherIdentifier) : otherIdentifier == null;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        // A null identifier hashes to 0, which agrees with equals treating two null identifiers as
        // equal.
        return identifier != null ? identifier.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
    }
}

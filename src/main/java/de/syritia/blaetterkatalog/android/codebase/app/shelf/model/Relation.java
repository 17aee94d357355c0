/*
 * Parcelable relation carrying a single type string. writeToParcel and CREATOR round-trip only
 * relationType, and toString reports editionSupplement as a fixed null.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import android.os.Parcel;
import android.os.Parcelable;

public  class Relation implements Parcelable {

	public String relationType;

	@Override public String toString() {
		return "Relation{" +
		    "relationType='" + relationType + '\'' + ", editionSupplement=null" +
		    '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(relationType);
	}

	public static final Parcelable.Creator<Relation> CREATOR = new Parcelable.Creator() {

		public Relation createFromParcel(Parcel in) {
			Relation item = new Relation();
			// Reads the one string that writeToParcel wrote; a null that was written comes back as
			// null.
			item.relationType = in.readString();
			return item;
		}

		public Relation[] newArray(int size) {
			return new Relation[size];
		}
	};

}

/*
 * Parcelable product record with public string fields and a consumable flag. writeToParcel writes
 * the six fields in a fixed order, and CREATOR reads them back in that same order. Any added field
 * must go into both methods at the same position, or every later field is read into the wrong
 * slot.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {

	public String prodIdent;
	public String info;
	public String validDuration;
	public boolean consumable;
	public String transId;
	public String supplement;

	@Override public String toString() {
		return "Product{" +
		    "prodIdent='" + prodIdent + '\'' +
		    ", info='" + info + '\'' +
		    ", validDuration='" + validDuration + '\'' +
		    ", consumable=" + consumable +
		    ", transId='" + transId + '\'' +
		    '}';
	}

	public Product() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(prodIdent);
		dest.writeString(info);
		dest.writeString(validDuration);
		// The flag travels as an int: 1 for true and 0 for false.
		dest.writeInt(consumable ? 1 : 0);
		dest.writeString(transId);
		dest.writeString(supplement);
	}
	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator() {

		public Product createFromParcel(Parcel in) {
			Product item = new Product();
			item.prodIdent = in.readString();
			item.info = in.readString();
			item.validDuration = in.readString();
			// Only the value 1 reads back as true; any other int gives false.
			item.consumable = in.readInt() == 1;
			item.transId = in.readString();
			item.supplement = in.readString();
			return item;
		}

		// Returns an array of nulls with the requested length.
		public Product[] newArray(int size) {
			return new Product[size];
		}
	};

}

/*
 * Writes a DorriLiaClaimResultDisplayModel to an Android Parcel and reads it back, using
 * Parceler's identity tracking. write emits either a back-reference handle for an instance this
 * IdentityCollection has already seen, or a new handle followed by the lottery id, the points and
 * the won coupons. read consumes that layout in the same order. Nested coupons go through
 * CouponDisplayModel$$Parcelable with the same collection, so an instance that repeats is written
 * once.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorriLiaClaimResultDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<DorriLiaClaimResultDisplayModel> {

	private DorriLiaClaimResultDisplayModel displayModel;

	public DorriLiaClaimResultDisplayModel$$Parcelable(DorriLiaClaimResultDisplayModel displayModel) {
		this.displayModel = displayModel;
	}

	@Override
	public DorriLiaClaimResultDisplayModel getParcel() {
		return displayModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(displayModel, parcel, flags, new IdentityCollection());
	}

	public static void write(DorriLiaClaimResultDisplayModel displayModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
		// getKey returns -1 when this model has not yet been written in this collection. Otherwise
		// only its handle is written, and the reader resolves it to the earlier instance.
		int handle = identityCollection.getKey(displayModel);
		if (handle != -1) {
			parcel.writeInt(handle);
		} else {
			parcel.writeInt(identityCollection.put(displayModel));
			parcel.writeString(displayModel.getLotteryId());
			// A nullable Integer becomes a marker int: -1 for null, otherwise 1 followed by the
			// value, so points 42 is written as the ints 1 and 42.
			if (displayModel.getPoints() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(displayModel.getPoints());
			}
			// The list size doubles as the null marker: -1 means null, so an empty list writes 0
			// and reads back as an empty ArrayList.
			if (displayModel.getWonCoupons() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(displayModel.getWonCoupons().size());
				for (CouponDisplayModel couponDisplayModel : displayModel.getWonCoupons()) {
					CouponDisplayModel$$Parcelable.write(couponDisplayModel, parcel, flags, identityCollection);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static DorriLiaClaimResultDisplayModel read(Parcel parcel, IdentityCollection identityCollection) {
		int key = parcel.readInt();
		if (!identityCollection.containsKey(key)) {
			// Reserving a slot before reading the fields marks this instance as under
			// construction, so a nested reference back to it lands in the reserved branch below.
			int existingHandle = identityCollection.reserve();

			String lotteryId = parcel.readString();
			Integer points;
			int points_present = parcel.readInt();
			if (points_present < 0) {
				points = null;
			} else {
				points = parcel.readInt();
			}
			ArrayList<CouponDisplayModel> wonCoupons;
			int wonCoupons_size = parcel.readInt();
			if (wonCoupons_size < 0) {
				wonCoupons = null;
			} else {
				wonCoupons = new ArrayList<>(wonCoupons_size);
				for (int wonCoupons_index = 0; wonCoupons_index < wonCoupons_size; wonCoupons_index++) {
					wonCoupons.add((CouponDisplayModel) CouponDisplayModel$$Parcelable.read(parcel, identityCollection));
				}
			}
			DorriLiaClaimResultDisplayModel claimResultDisplayModel = new DorriLiaClaimResultDisplayModel(lotteryId, points, wonCoupons);
			// Registering the model under both the reserved handle and the read key lets later
			// back-references by either number return this same object.
			identityCollection.put(existingHandle, claimResultDisplayModel);
			identityCollection.put(key, claimResultDisplayModel);
			return claimResultDisplayModel;
		} else if (!identityCollection.isReserved(key)) {
			// The key was written as a back-reference, so the instance built earlier is returned
			// and no fields are read.
			return identityCollection.<DorriLiaClaimResultDisplayModel>get(key);
		} else {
			// Reached when the entry at key is still reserved rather than a built
			// model.
			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
		}
	}

	/**
	 * Each createFromParcel starts a new IdentityCollection, so handles from one parcel never
	 * resolve against another.
	 */
	public static final Creator<DorriLiaClaimResultDisplayModel$$Parcelable> CREATOR =
	 new Creator<DorriLiaClaimResultDisplayModel$$Parcelable>() {
		@Override
		public DorriLiaClaimResultDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
			return new DorriLiaClaimResultDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public DorriLiaClaimResultDisplayModel$$Parcelable[] newArray(int size) {
			return new DorriLiaClaimResultDisplayModel$$Parcelable[size];
		}
	};
}

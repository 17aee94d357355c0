/*
 * Moves a LotteryClaimPresenter.InstanceState into and out of an Android Parcel. write emits an
 * identity key, then lotteryId, the claim flag as 0 or 1, points, and the coupon id list as a
 * count followed by the strings. read consumes the same fields in the same order. One
 * IdentityCollection is shared through a single read or write, so an instance already handled is
 * represented by its key alone.
 */
package de.ralmetra.app.android.lottery.claim;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LotteryClaimPresenter$InstanceState$$Parcelable implements Parcelable, ParcelWrapper<LotteryClaimPresenter.InstanceState> {

	private LotteryClaimPresenter.InstanceState instanceState;
	
	public static final Creator<LotteryClaimPresenter$InstanceState$$Parcelable> CREATOR = new Creator<LotteryClaimPresenter$InstanceState$$Parcelable>() {

		public LotteryClaimPresenter$InstanceState$$Parcelable createFromParcel(Parcel parcel) {
			// Each top-level read starts with a fresh identity collection, so keys from other
			// parcels never match.
			return new LotteryClaimPresenter$InstanceState$$Parcelable(LotteryClaimPresenter$InstanceState$$Parcelable.read(parcel, new IdentityCollection()));
		}

		public LotteryClaimPresenter$InstanceState$$Parcelable[] newArray(int size) {
			return new LotteryClaimPresenter$InstanceState$$Parcelable[size];
		}
		
	};
	
	public LotteryClaimPresenter$InstanceState$$Parcelable(LotteryClaimPresenter.InstanceState instanceState) {
		this.instanceState = instanceState;
	}
	
	public LotteryClaimPresenter.InstanceState getParcel() {
		return instanceState;
	}

	@SuppressWarnings(value={"unchecked", "deprecation"})
	public static LotteryClaimPresenter.InstanceState read(Parcel parcel, IdentityCollection identityMap) {
		// A known key means this instance was already read from this parcel. If that key is still
		// only reserved, the instance is still being built, which is a reference loop.
		int key = parcel.readInt();
		if ((identityMap.containsKey(key))) {
			if ((identityMap.isReserved(key))) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (LotteryClaimPresenter.InstanceState) identityMap.get(key);
		}
		// The slot is reserved before the fields are read so that a nested read of the same key
		// detects the loop.
		int reservation = identityMap.reserve();
		java.lang.String lotteryId = parcel.readString();
		boolean wasClaimPresent = parcel.readInt() == 1;
		int points = parcel.readInt();
		java.util.List<java.lang.String> wonCouponsIds;
		int count = parcel.readInt();
		// A negative count stands for a null list, matching the -1 that write emits.
		if (count < 0) {
			wonCouponsIds = null;
		}
		 else {
			wonCouponsIds = new java.util.ArrayList<java.lang.String>(count);
			for (int i = 0; i < count; i++) {
				wonCouponsIds.add(((java.lang.String) parcel.readString()));
			}
		}
		LotteryClaimPresenter.InstanceState instanceState = new LotteryClaimPresenter.InstanceState(lotteryId, wasClaimPresent, points, wonCouponsIds);
		// The instance is stored under both the reservation and the key written by the sender, so
		// later references by either key resolve to it.
		identityMap.put(reservation, instanceState);
		identityMap.put(key, instanceState);
		return instanceState;
	}
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel parcel, int flags) {
		 write(instanceState, parcel, flags, new IdentityCollection());
	}
	
	@SuppressWarnings(value={"unchecked", "deprecation"})
	public static void write(LotteryClaimPresenter.InstanceState instanceState, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A result of -1 means this instance is not yet in the parcel. Any other key is written
		// alone, with no fields.
		int key = identityMap.getKey(instanceState);
		if (key != -1) {
			parcel.writeInt(key);
			return;
		}
		// put assigns the new key, which is written first because read looks it up before any
		// field.
		parcel.writeInt(identityMap.put(instanceState));
		parcel.writeString(instanceState.lotteryId);
		parcel.writeInt((instanceState.wasClaimPresent ? 1 : 0));
		parcel.writeInt(instanceState.points);
		// For example, a null list is written as -1, and ["a","b"] is written as 2, "a", "b".
		if (instanceState.wonCouponsIds == null) {
			parcel.writeInt(-1);
		}
		else {
			parcel.writeInt(instanceState.wonCouponsIds.size());
			for (java.lang.String string: instanceState.wonCouponsIds) {
				parcel.writeString(string);
			}
		}
	}
}

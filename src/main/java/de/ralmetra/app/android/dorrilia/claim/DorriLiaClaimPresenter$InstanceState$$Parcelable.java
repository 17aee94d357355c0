/*
 * Writes and reads a DorriLiaClaimPresenter.InstanceState to and from an Android Parcel, and wraps
 * the state so Parcels can keep it in a Bundle. write emits an integer identity key, then
 * lotteryId, the flag as 0 or 1, points, and the coupon id list as a count followed by the
 * strings. read consumes the same fields in the same order. The IdentityCollection handed to both
 * maps each instance to a key, so an instance met again is written as its key alone and read back
 * as the same object.
 */
package de.ralmetra.app.android.dorrilia.claim;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DorriLiaClaimPresenter$InstanceState$$Parcelable implements Parcelable, ParcelWrapper<DorriLiaClaimPresenter.InstanceState> {

	private DorriLiaClaimPresenter.InstanceState instanceState;

	public DorriLiaClaimPresenter$InstanceState$$Parcelable(DorriLiaClaimPresenter.InstanceState instanceState) {
		this.instanceState = instanceState;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(instanceState, parcel, flags, new IdentityCollection());
	}

	public static void write(DorriLiaClaimPresenter.InstanceState state, Parcel parcel, int flags, IdentityCollection identityMap) {
		// A value other than -1 means this instance was already written into this parcel, so only
		// its key goes out and the fields are not repeated.
		int identity = identityMap.getKey(state);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			int key = identityMap.put(state);
			parcel.writeInt(key);
			parcel.writeString(state.lotteryId);
			parcel.writeInt(state.wasClaimPresent ? 1 : 0);
			parcel.writeInt(state.points);
			// A null list is written as -1, which read tells apart from an empty list written as
			// 0.
			if (state.wonCouponsIds == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(state.wonCouponsIds.size());
				for (String couponsId : state.wonCouponsIds) {
					parcel.writeString(couponsId);
				}
			}
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public DorriLiaClaimPresenter.InstanceState getParcel() {
		return instanceState;
	}

	public static final Creator<DorriLiaClaimPresenter$InstanceState$$Parcelable> CREATOR = new Creator<DorriLiaClaimPresenter$InstanceState$$Parcelable>() {
		@Override
		public DorriLiaClaimPresenter$InstanceState$$Parcelable createFromParcel(Parcel parcel) {
			return new DorriLiaClaimPresenter$InstanceState$$Parcelable(DorriLiaClaimPresenter$InstanceState$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public DorriLiaClaimPresenter$InstanceState$$Parcelable[] newArray(int size) {
			return new DorriLiaClaimPresenter$InstanceState$$Parcelable[size];
		}
	};

	public static DorriLiaClaimPresenter.InstanceState read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A key that is still reserved belongs to an instance whose fields are still being
			// read, so returning it would hand out an unfinished object.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DorriLiaClaimPresenter.InstanceState) identityMap.get(identity);
		}
		// The key is reserved before the fields are read, so a nested reference back to this
		// instance is detected as a loop.
		int key = identityMap.reserve();
		String lotteryId = parcel.readString();
		boolean wasClaimPresent = parcel.readInt() == 1;
		int points = parcel.readInt();
		int size = parcel.readInt();
		ArrayList<String> wonCouponsIds;
		// Any negative count restores null, so -1 gives null, 0 gives an empty list and 2 reads
		// two strings.
		if (size < 0) {
			wonCouponsIds = null;
		} else {
			wonCouponsIds = new ArrayList<String>(size);
			for (int i = 0; i < size; i++) {
				wonCouponsIds.add(parcel.readString());
			}
		}
		DorriLiaClaimPresenter.InstanceState instanceState = new DorriLiaClaimPresenter.InstanceState(lotteryId, wasClaimPresent, points, wonCouponsIds);
		// Both the reserved key and the key written in the parcel now point to the finished
		// instance, so later references to either resolve to it.
		identityMap.put(key, instanceState);
		identityMap.put(identity, instanceState);
		return instanceState;
	}

}

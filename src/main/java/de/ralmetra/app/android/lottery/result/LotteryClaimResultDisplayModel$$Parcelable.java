/*
 * Writes a LotteryClaimResultDisplayModel into an Android Parcel and rebuilds it. An
 * IdentityCollection shared with the coupon wrappers gives each object an integer identity, so an
 * object met again is written as that identity alone and read back as the same instance. write and
 * read must keep one field order: identity, lottery id, points, coupon list, lego flag.
 */
package de.ralmetra.app.android.lottery.result;

import android.os.Parcel;
import android.os.Parcelable;

import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponDisplayModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LotteryClaimResultDisplayModel$$Parcelable implements Parcelable, ParcelWrapper<LotteryClaimResultDisplayModel> {

	private LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel$$0;

	public LotteryClaimResultDisplayModel$$Parcelable(LotteryClaimResultDisplayModel lotteryClaimResultDisplayModel) {
		this.lotteryClaimResultDisplayModel$$0 = lotteryClaimResultDisplayModel;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		write(lotteryClaimResultDisplayModel$$0, parcel, flags, new IdentityCollection());
	}

	public static void write(LotteryClaimResultDisplayModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(model);

		// Already written in this parcel: only its identity goes out, and read returns the stored
		// instance.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(model));
			parcel.writeString(model.getLotteryId());

			// A -1 marker stands for null points; otherwise a 1 marker precedes the value, so 5
			// points write 1 then 5.
			if (model.getPoints() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeInt(model.getPoints().intValue());
			}

			// The size doubles as the null marker: -1 means null, 0 an empty list. Coupons share
			// the identity map, so a repeated coupon is written as its identity only.
			if (model.getWonCoupons() == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(model.getWonCoupons().size());
				Iterator<CouponDisplayModel> iterator = model.getWonCoupons().iterator();

				while (iterator.hasNext()) {
					CouponDisplayModel coupon = iterator.next();
					CouponDisplayModel$$Parcelable.write(coupon, parcel, flags, identityMap);
				}
			}

			parcel.writeInt(model.isLego() ? 1 : 0);
		}
	}

	public LotteryClaimResultDisplayModel getParcel() {
		return lotteryClaimResultDisplayModel$$0;
	}

	public static LotteryClaimResultDisplayModel read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();

		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (LotteryClaimResultDisplayModel) identityMap.get(identity);
			}
		} else {
			// Reserved before the nested coupons are read, so a nested reference back to this
			// model finds a reserved identity and hits the loop error above.
			int reservation = identityMap.reserve();
			Integer points;
			String lotteryId = parcel.readString();

			// Any negative marker means null; write uses -1.
			if (parcel.readInt() < 0) {
				points = null;
			} else {
				points = Integer.valueOf(parcel.readInt());
			}

			int size = parcel.readInt();
			ArrayList<CouponDisplayModel> wonCoupons;

			if (size >= 0) {
				wonCoupons = new ArrayList<>(size);
				int i = 0;

				while (i < size) {
					wonCoupons.add(CouponDisplayModel$$Parcelable.read(parcel, identityMap));
					++i;
				}
			} else {
				wonCoupons = null;
			}

			// Only exactly 1 reads as true, matching the 1 or 0 that write emits.
			boolean lego = 1 == parcel.readInt();

			LotteryClaimResultDisplayModel model = new LotteryClaimResultDisplayModel(lotteryId, points, wonCoupons, lego);
			// Stored under both keys so later references to either resolve to this instance.
			identityMap.put(reservation, model);
			identityMap.put(identity, model);
			return model;
		}
	}

	public static final Parcelable.Creator<LotteryClaimResultDisplayModel$$Parcelable> CREATOR = new Parcelable.Creator() {

		public LotteryClaimResultDisplayModel$$Parcelable createFromParcel(Parcel parcel) {
			return new LotteryClaimResultDisplayModel$$Parcelable(read(parcel, new IdentityCollection()));
		}

		public LotteryClaimResultDisplayModel$$Parcelable[] newArray(int size) {
			return new LotteryClaimResultDisplayModel$$Parcelable[size];
		}

	};

}
